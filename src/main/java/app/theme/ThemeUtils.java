package app.theme;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.google.android.material.R;

import androidx.appcompat.view.ContextThemeWrapper;

public class ThemeUtils {

  private static final int[] THEME_ATTRS = new int[] {
      android.R.attr.theme,
      R.attr.theme
  };
  private static final int[] STYLE_ATTRS = new int[] {
      R.attr.materialThemeOverlay
  };

  /**
   * Returns the android:theme id from attrs, or the second THEME_ATTRS entry when that is absent;
   * 0 when neither is set.
   */
  private static int getThemeResourceId(Context context, AttributeSet attrs) {
    TypedArray styledAttributes = context.obtainStyledAttributes(attrs, THEME_ATTRS);
    int theme = styledAttributes.getResourceId(0, 0);
    int mtOverlay = styledAttributes.getResourceId(1, 0);
    styledAttributes.recycle();
    return theme != 0 ? theme : mtOverlay;
  }

  /**
   * Returns 0 when no style resolves from attrs, defStyleAttr or defStyleRes.
   */
  private static int getStyleResourceId(Context context, AttributeSet attrs,
      int defStyleAttr, int defStyleRes) {
    TypedArray styledAttributes = context.obtainStyledAttributes(attrs, STYLE_ATTRS,
        defStyleAttr, defStyleRes);
    int style = styledAttributes.getResourceId(0, 0);
    styledAttributes.recycle();
    return style;
  }

  /**
   * Wraps the context with the styled theme overlay, unless it is already wrapped with it.
   */
  public static Context wrapWithTheme(Context context, AttributeSet attrs, int defStyleAttr,
      int defStyleRes) {
    final int themeResourceId = getStyleResourceId(context, attrs, defStyleAttr, defStyleRes);
    // An existing ContextThemeWrapper is reused only when its getThemeResId() already equals the
    // resolved id, so repeated calls do not stack another wrapper.
    final boolean createNewContextWrapper =
    		!(context instanceof ContextThemeWrapper)
            || ((ContextThemeWrapper) context).getThemeResId()
            != themeResourceId;

    if (themeResourceId != 0 && createNewContextWrapper) {
      Context wrappedContext = new ContextThemeWrapper(context, themeResourceId);

      // Now check theme
      final int theme = getThemeResourceId(context, attrs);
      if (theme != 0) {
        // Applied with force, so the view's own theme attribute overrides values from the overlay.
        wrappedContext.getTheme().applyStyle(theme, true);
      }
      return wrappedContext;
    }

    return context;
  }
}
