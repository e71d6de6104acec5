package detailbinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.teltavik.book.reader.main.view.chapter.ChapterView;
import com.teltavik.book.reader.main.view.setting.ReadSettingView;

import androidx.viewbinding.ViewBinding;

/**
 * Holds the reader toolbar: a chapter view, a seek bar, a settings view and three tab groups. Each
 * group has an icon and text labels, and a plain TextView follows them.
 */
public final class ChapterSettingBinding implements ViewBinding {
    @NonNull
    public final LinearLayoutCompat toolbarLayout;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ChapterView chapterView;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final AppCompatSeekBar seekBar;
    @NonNull
    public final ReadSettingView settingView;
    /**
     * The first of three LinearLayoutCompat tab groups; tabLayoutA through tabLayoutC share a
     * type.
     */
    @NonNull
    public final LinearLayoutCompat tabLayoutA;
    @NonNull
    public final AppCompatImageView iconImage;
    @NonNull
    public final AppCompatTextView textOne;
    @NonNull
    public final AppCompatTextView textTwo;
    @NonNull
    public final LinearLayoutCompat tabLayoutB;
    @NonNull
    public final AppCompatImageView iconTwo;
    @NonNull
    public final AppCompatTextView textThree;
    @NonNull
    public final AppCompatTextView textFour;
    @NonNull
    public final LinearLayoutCompat tabLayoutC;
    @NonNull
    public final AppCompatImageView iconThree;
    @NonNull
    public final AppCompatTextView textFive;
    @NonNull
    public final TextView plainText;

    /**
     * Eighteen views assigned in parameter order. Many share types (three LinearLayoutCompat
     * groups, three icons, five AppCompatTextViews), so an argument swap compiles without error
     * and binds the wrong view.
     */
    public ChapterSettingBinding(@NonNull LinearLayoutCompat toolbarLayout,
            @NonNull ConstraintLayout rootLayout, @NonNull ChapterView chapterView,
            @NonNull LinearLayout contentLayout, @NonNull AppCompatSeekBar seekBar,
            @NonNull ReadSettingView settingView, @NonNull LinearLayoutCompat tabLayoutA,
            @NonNull AppCompatImageView iconImage, @NonNull AppCompatTextView textOne,
            @NonNull AppCompatTextView textTwo, @NonNull LinearLayoutCompat tabLayoutB,
            @NonNull AppCompatImageView iconTwo, @NonNull AppCompatTextView textThree,
            @NonNull AppCompatTextView textFour, @NonNull LinearLayoutCompat tabLayoutC,
            @NonNull AppCompatImageView iconThree, @NonNull AppCompatTextView textFive,
            @NonNull TextView plainText) {
        this.toolbarLayout = toolbarLayout;
        this.rootLayout = rootLayout;
        this.chapterView = chapterView;
        this.contentLayout = contentLayout;
        this.seekBar = seekBar;
        this.settingView = settingView;
        this.tabLayoutA = tabLayoutA;
        this.iconImage = iconImage;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.tabLayoutB = tabLayoutB;
        this.iconTwo = iconTwo;
        this.textThree = textThree;
        this.textFour = textFour;
        this.tabLayoutC = tabLayoutC;
        this.iconThree = iconThree;
        this.textFive = textFive;
        this.plainText = plainText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return toolbarLayout;
    }

    /** The chapter panel (id chapter_cl), held as rootLayout. */
    @NonNull
    public final ConstraintLayout getChapterCl() {
        return rootLayout;
    }

    /** The read settings panel (id read_setting_view), held as settingView. */
    @NonNull
    public final ReadSettingView getReadSetting() {
        return settingView;
    }

    /** The chapter list button (id read_tv_category), held as tabLayoutA. */
    @NonNull
    public final LinearLayoutCompat getChapterTab() {
        return tabLayoutA;
    }

    /** The same chapter list button, as the toggle whose selection marks the panel open. */
    @NonNull
    public final LinearLayoutCompat getChapterToggle() {
        return tabLayoutA;
    }

    /** The settings button (id read_tv_setting), held as tabLayoutC. */
    @NonNull
    public final LinearLayoutCompat getSettingToggle() {
        return tabLayoutC;
    }

    /** The chapter panel (id chapter_view), held as chapterView. */
    @NonNull
    public final ChapterView getCatalogPanel() {
        return chapterView;
    }

    /** The read settings panel (id read_setting_view), held as settingView. */
    @NonNull
    public final ReadSettingView getSettingPanel() {
        return settingView;
    }

    /** The catalog button (id read_tv_category), held as tabLayoutA. */
    @NonNull
    public final LinearLayoutCompat getCatalogButton() {
        return tabLayoutA;
    }

    /** The settings button (id read_tv_setting), held as tabLayoutC. */
    @NonNull
    public final LinearLayoutCompat getSettingButton() {
        return tabLayoutC;
    }

    /** The night mode button (id read_tv_night_mode), held as tabLayoutB. */
    @NonNull
    public final LinearLayoutCompat getNightToggle() {
        return tabLayoutB;
    }

    /** The night mode label (id read_tv_night_mode_tv), held as textThree. */
    @NonNull
    public final AppCompatTextView getNightText() {
        return textThree;
    }

    /** The chapter progress bar (id read_sb_chapter_progress), held as seekBar. */
    @NonNull
    public final AppCompatSeekBar getChapterSeekBar() {
        return seekBar;
    }
}
