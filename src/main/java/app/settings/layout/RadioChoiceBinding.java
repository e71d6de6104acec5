package app.settings.layout;

import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.teltavik.book.base.ui.CommonTopBar;

/**
 * Binding for a choice page: a RadioGroup of options, a save Button and a top bar.
 */
public final class RadioChoiceBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final Button saveView;

    @NonNull
    public final RadioGroup optionView;

    @NonNull
    public final CommonTopBar topBar;

    @Override
    @NonNull
    public final View getRoot(){return rootView;}

     /**
      * All arguments differ in type except none, so a wrong order fails to compile.
      */
     public RadioChoiceBinding(@NonNull ConstraintLayout rootView,@NonNull Button saveView,
                              @NonNull RadioGroup optionView, @NonNull CommonTopBar topBar){
        this.rootView = rootView;
        this.saveView = saveView;
        this.optionView = optionView;
        this.topBar = topBar;
     }

}
