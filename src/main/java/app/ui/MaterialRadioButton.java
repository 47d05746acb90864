package app.ui;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.v_2;

import b0.b_2;

import g4.k_2;

import in.jalvenor.mathsworksheetfree.R;

import j4.c_2;

public class MaterialRadioButton extends v_2 {

  /**
   * Each state set pairs with the color at the same index in getMaterialThemeColorsTintList, so
   * the order here and there must match.
   */
  public static final int[][] s = new int[][] {
      new int[] {android.R.attr.state_enabled, android.R.attr.state_checked},
      new int[] {android.R.attr.state_enabled, -android.R.attr.state_checked},
      new int[] {-android.R.attr.state_enabled, android.R.attr.state_checked},
      new int[] {-android.R.attr.state_enabled, -android.R.attr.state_checked},
  };

  public ColorStateList q;

  public boolean r;

  public MaterialRadioButton(Context context, AttributeSet attrs) {
    super(
        q4.a_2.a(
            context, attrs, R.attr.radioButtonStyle, R.style.Widget_MaterialComponents_CompoundButton_RadioButton),
        attrs,
        R.attr.radioButtonStyle);

    // Attributes are read through the view's own context, the one handed to super, rather than the
    // caller's.
    context = getContext();
    TypedArray a = k_2.d(
        context,
        attrs,
        p3.a_2.q,
        R.attr.radioButtonStyle,
        R.style.Widget_MaterialComponents_CompoundButton_RadioButton);
    // An explicit tint from attributes is applied here, and onAttachedToWindow then leaves it
    // alone.
    if (a.hasValue(0)) {
      setButtonTintList(c_2.a(context, a, 0));
    }
    // Defaults to false if no value is provided.
    r = a.getBoolean(1, false /* defValue */);

    // The TypedArray is released here and must not be used afterwards.
    a.recycle();
  }

  @Override
  public void onAttachedToWindow() {
    super.onAttachedToWindow();
    // Theme colors apply only when no tint is set, so an explicit tint wins.
    if (r && getButtonTintList() == null) {
      setUseMaterialThemeColors(true);
    }
  }

  /**
   * Sets whether this {@link MaterialRadioButton} should use the Material Theme's color scheme by
   * default.
   */
  public void setUseMaterialThemeColors(boolean useMaterialThemeColors) {
    this.r = useMaterialThemeColors;
    // Turning this off sets the tint to null rather than restoring any earlier tint.
    setButtonTintList(useMaterialThemeColors ? getMaterialThemeColorsTintList() : null);
  }

  private ColorStateList getMaterialThemeColorsTintList() {
    // The list is built once and cached in q; a later theme change does not rebuild it.
    if (q == null) {
      int unCheckedColor = b_2.c(this, R.attr.colorControlActivated);
      int disabledThumbColor = b_2.c(this, R.attr.colorOnSurface);
      int thumbSurface = b_2.c(this, R.attr.colorSurface);

      int[] colors = new int[s.length];
      colors[0] = b_2.d(thumbSurface, unCheckedColor, 1f);
      colors[1] = b_2.d(thumbSurface, disabledThumbColor, 0.54f);
      colors[2] = b_2.d(thumbSurface, disabledThumbColor, 0.38f);
      colors[3] = b_2.d(thumbSurface, disabledThumbColor, 0.38f);
      q = new ColorStateList(s, colors);
    }
    return q;
  }
}
