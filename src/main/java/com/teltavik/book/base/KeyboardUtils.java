/*
 * Soft-keyboard helpers for a window: hiding the keyboard, and measuring its height as the part of
 * the decor view that lies below the visible display frame. getDecorViewInvisibleHeight treats any
 * covered height up to the navigation bar plus the status bar as system bars only; it records that
 * height in the shared static lastDecorHeight and reports 0. Larger covered heights are reported
 * minus that recorded baseline. observeKeyboardHeight installs a layout listener that reports
 * changes and stores it under view tag -8, which removeKeyboardListener reads back to unregister
 * it.
 */
package com.teltavik.book.base;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver.OnGlobalLayoutListener;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.evdetro.framework.core.utils.AppContext;

public final class KeyboardUtils {
   // Invisible decor height last measured while only the system bars were covering it.
   public static int lastDecorHeight;

   public static int getDecorViewInvisibleHeight(@NonNull Window window) {
      View decorView = window.getDecorView();
      Rect visibleFrame = new Rect();
      decorView.getWindowVisibleDisplayFrame(visibleFrame);
      StringBuilder message = new StringBuilder();
      message.append("getDecorViewInvisibleHeight: ");
      message.append(decorView.getBottom() - visibleFrame.bottom);
      Log.d("KeyboardUtils", message.toString());
      // For example, a decor bottom of 2400 and a visible bottom of 1500 give 900.
      int invisibleHeight = Math.abs(decorView.getBottom() - visibleFrame.bottom);
      Resources resources = Resources.getSystem();
      // getIdentifier returns 0 when the system defines no such dimension, so the navigation bar
      // height then counts as 0.
      int navBarHeight = resources.getIdentifier("navigation_bar_height", "dimen", "android");
      if (navBarHeight != 0) {
         navBarHeight = resources.getDimensionPixelSize(navBarHeight);
      } else {
         navBarHeight = 0;
      }

      resources = Resources.getSystem();
      // Threshold example: a 126 px navigation bar plus a 63 px status bar gives 189. A covered
      // 126 px is stored as the baseline and 0 is returned; a later 900 then returns 900 - 126 =
      // 774.
      if (invisibleHeight <= navBarHeight + resources.getDimensionPixelSize(resources.getIdentifier("status_bar_height", "dimen", "android"))) {
         lastDecorHeight = invisibleHeight;
         return 0;
      } else {
         // If no bars-only measurement has been taken yet, lastDecorHeight is 0 and the full
         // covered height is returned.
         return invisibleHeight - lastDecorHeight;
      }
   }

   public static void hideKeyboard(Window window) {
      if (window == null) {
         return;
      }

      View currentFocus = window.getCurrentFocus();
      View focusView = currentFocus;
      if (currentFocus == null) {
         // Without a focused view, use a hidden EditText to obtain a window token.
         ViewGroup decorView = (ViewGroup)window.getDecorView();
         // The tag lets later calls reuse the same placeholder view instead of adding another one
         // to the decor view each time.
         View taggedView = decorView.findViewWithTag("keyboardTagView");
         focusView = taggedView;
         if (taggedView == null) {
            focusView = new EditText(window.getContext());
            focusView.setTag("keyboardTagView");
            decorView.addView(focusView, 0, 0);
         }

         focusView.requestFocus();
      }

      InputMethodManager inputManager = (InputMethodManager) AppContext.appContext.getSystemService(Context.INPUT_METHOD_SERVICE);
      if (inputManager != null) {
         // The token comes from whichever view was focused or from the placeholder, so a token is
         // available even when nothing had focus.
         inputManager.hideSoftInputFromWindow(focusView.getWindowToken(), 0);
      }
   }

   public static void observeKeyboardHeight(@NonNull final Window window, @NonNull final KeyboardUtils.KeyboardHeightListener listener) {
      // 512 is FLAG_LAYOUT_NO_LIMITS, which prevents the visible frame from shrinking.
      if ((window.getAttributes().flags & 512) != 0) {
         window.clearFlags(512);
      }

      final FrameLayout contentView = (FrameLayout)window.findViewById(android.R.id.content);
      // Seeding with the current height means the first layout pass notifies only on a real
      // change. The one-element array lets the anonymous listener update the value.
      final int[] lastHeight = new int[]{getDecorViewInvisibleHeight(window)};
      OnGlobalLayoutListener layoutListener = new OnGlobalLayoutListener() {
         @Override
         public void onGlobalLayout() {
            int height = KeyboardUtils.getDecorViewInvisibleHeight(window);
            if (lastHeight[0] != height) {
               listener.onKeyboardHeightChanged(height);
               lastHeight[0] = height;
            }

         }
      };
      contentView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
      // Keeping the listener on the content view lets removeKeyboardListener find this exact
      // instance. A second observe call replaces the stored reference.
      contentView.setTag(-8, layoutListener);
   }

   public static void removeKeyboardListener(@NonNull Window window) {
      View contentView = window.findViewById(android.R.id.content);
      if (contentView == null) {
         return;
      }

      // instanceof also rejects a null tag, so calling this without a prior observe does nothing.
      Object tag = contentView.getTag(-8);
      if (tag instanceof OnGlobalLayoutListener) {
         contentView.getViewTreeObserver().removeOnGlobalLayoutListener((OnGlobalLayoutListener)tag);
         contentView.setTag(-8, (Object)null);
      }

   }

   /**
    * Called only when the computed height differs from the last value reported, including a drop
    * back to 0.
    */
   public interface KeyboardHeightListener {
      void onKeyboardHeightChanged(int height);
   }
}
