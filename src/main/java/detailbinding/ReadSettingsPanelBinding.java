/*
 * Holds the views of the read settings panel under a ReadSettingView root. These are a seek bar
 * with several texts, six ShapeViews, an icon, a tag row, a divider, a ConstraintLayout and a
 * DslTabLayout. The binding performs no lookups: the constructor copies the references it receives
 * into public final fields, and callers read those fields directly. getRoot returns the
 * ReadSettingView, so attaching the binding attaches the panel. rootLayout, despite its name, is
 * not the view getRoot returns.
 */
package detailbinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.angcyo.tablayout.DslTabLayout;
import com.teltavik.book.reader.main.view.setting.ReadSettingView;
import com.teltavik.book.reader.view.widget.ShapeView;

import androidx.viewbinding.ViewBinding;

public final class ReadSettingsPanelBinding implements ViewBinding {
    @NonNull
    public final ReadSettingView settingView;
    @NonNull
    public final AppCompatTextView textOne;
    @NonNull
    public final AppCompatTextView textTwo;
    @NonNull
    public final AppCompatSeekBar seekBar;
    @NonNull
    public final AppCompatTextView textThree;
    @NonNull
    public final AppCompatTextView textFour;
    @NonNull
    public final ShapeView shapeOne;
    @NonNull
    public final ShapeView shapeTwo;
    @NonNull
    public final ShapeView shapeThree;
    @NonNull
    public final ShapeView shapeFour;
    @NonNull
    public final ShapeView shapeFive;
    @NonNull
    public final ShapeView shapeSix;
    @NonNull
    public final AppCompatTextView textFive;
    @NonNull
    public final AppCompatTextView textSix;
    @NonNull
    public final TextView plainText;
    @NonNull
    public final AppCompatTextView textSeven;
    @NonNull
    public final AppCompatImageView iconImage;
    @NonNull
    public final LinearLayoutCompat tagLayout;
    @NonNull
    public final AppCompatTextView textEight;
    @NonNull
    public final TextView plainTwo;
    @NonNull
    public final AppCompatTextView textNine;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final View dividerView;
    @NonNull
    public final AppCompatTextView textTen;
    @NonNull
    public final AppCompatTextView textEleven;
    @NonNull
    public final DslTabLayout tabLayout;

    /**
     * Arguments are matched only by position. With six ShapeView and eleven AppCompatTextView
     * parameters, a swapped pair still compiles and binds the wrong view.
     */
    public ReadSettingsPanelBinding(@NonNull ReadSettingView settingView,
            @NonNull AppCompatTextView textOne, @NonNull AppCompatTextView textTwo,
            @NonNull AppCompatSeekBar seekBar, @NonNull AppCompatTextView textThree,
            @NonNull AppCompatTextView textFour, @NonNull ShapeView shapeOne,
            @NonNull ShapeView shapeTwo, @NonNull ShapeView shapeThree,
            @NonNull ShapeView shapeFour, @NonNull ShapeView shapeFive,
            @NonNull ShapeView shapeSix, @NonNull AppCompatTextView textFive,
            @NonNull AppCompatTextView textSix, @NonNull TextView textView,
            @NonNull TextView plainText, @NonNull AppCompatTextView textSeven,
            @NonNull AppCompatImageView iconImage, @NonNull LinearLayoutCompat tagLayout,
            @NonNull AppCompatTextView textEight, @NonNull TextView plainTwo,
            @NonNull AppCompatTextView textNine, @NonNull ConstraintLayout rootLayout,
            @NonNull View dividerView, @NonNull AppCompatTextView textTen,
            @NonNull AppCompatTextView textEleven, @NonNull DslTabLayout tabLayout) {
        this.settingView = settingView;
        this.textOne = textOne;
        this.textTwo = textTwo;
        // The seek bar is stored with no listener attached by the binding; callers wire up its
        // changes themselves.
        this.seekBar = seekBar;
        this.textThree = textThree;
        this.textFour = textFour;
        // The six ShapeViews are stored in parameter order as shapeOne to shapeSix, and nothing
        // else tells them apart here.
        this.shapeOne = shapeOne;
        this.shapeTwo = shapeTwo;
        this.shapeThree = shapeThree;
        this.shapeFour = shapeFour;
        this.shapeFive = shapeFive;
        this.shapeSix = shapeSix;
        this.textFive = textFive;
        this.textSix = textSix;
        this.plainText = plainText;
        this.textSeven = textSeven;
        this.iconImage = iconImage;
        this.tagLayout = tagLayout;
        this.textEight = textEight;
        this.plainTwo = plainTwo;
        this.textNine = textNine;
        // rootLayout is a ConstraintLayout held like any other field; getRoot does not return it.
        this.rootLayout = rootLayout;
        this.dividerView = dividerView;
        this.textTen = textTen;
        this.textEleven = textEleven;
        // The DslTabLayout comes from a separate tab library, and the binding only holds the
        // reference to it.
        this.tabLayout = tabLayout;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // Returns settingView, the first constructor argument.
        return settingView;
    }
}
