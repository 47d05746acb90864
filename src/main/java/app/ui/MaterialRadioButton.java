/*
 * A radio button that can tint its circle from Material theme colors. The constructor wraps the
 * context in a theme overlay, applies any buttonTint attribute and records useMaterialThemeColors.
 * When the view is attached, theme colors are applied only if that flag is on and no tint is set.
 * The theme tint list is built lazily and kept in materialThemeColorsTintList.
 */
package app.ui;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

import com.google.android.material.color.MaterialColors;

import com.google.android.material.internal.ThemeEnforcement;

import in.jalvenor.mathsworksheetfree.R;

import com.google.android.material.resources.MaterialResources;

public class MaterialRadioButton extends AppCompatRadioButton {

  /**
   * Order matters here: a ColorStateList uses the first row whose states match, and colors[i] in
   * getMaterialThemeColorsTintList pairs with row i.
   */
  public static final int[][] ENABLED_CHECKED_STATES = new int[][] {
      new int[] {android.R.attr.state_enabled, android.R.attr.state_checked},
      new int[] {android.R.attr.state_enabled, -android.R.attr.state_checked},
      new int[] {-android.R.attr.state_enabled, android.R.attr.state_checked},
      new int[] {-android.R.attr.state_enabled, -android.R.attr.state_checked},
  };

  public ColorStateList materialThemeColorsTintList;

  public boolean useMaterialThemeColors;

  public MaterialRadioButton(Context context, AttributeSet attrs) {
    super(
        com.google.android.material.theme.overlay.MaterialThemeOverlay.wrap(
            context, attrs, R.attr.radioButtonStyle, R.style.Widget_MaterialComponents_CompoundButton_RadioButton),
        attrs,
        R.attr.radioButtonStyle);

    // Reads attributes through the wrapped context that the super call stored, so values from the
    // overlay resolve instead of those of the raw context.
    context = getContext();
    TypedArray a = ThemeEnforcement.obtainStyledAttributes(
        context,
        attrs,
        com.google.android.material.R.styleable.MaterialRadioButton,
        R.attr.radioButtonStyle,
        R.style.Widget_MaterialComponents_CompoundButton_RadioButton);
    if (a.hasValue(R.styleable.MaterialRadioButton_buttonTint)) {
      setButtonTintList(MaterialResources.getColorStateList(context, a, R.styleable.MaterialRadioButton_buttonTint));
    }
    // Defaults to false if no value is provided.
    useMaterialThemeColors = a.getBoolean(R.styleable.MaterialRadioButton_useMaterialThemeColors, false /* defValue */);

    // The TypedArray must not be read after recycle, so every attribute is taken before this call.
    a.recycle();
  }

  @Override
  public void onAttachedToWindow() {
    super.onAttachedToWindow();
    // An explicit tint, such as one set from buttonTint, takes precedence over the theme colors.
    if (useMaterialThemeColors && getButtonTintList() == null) {
      setUseMaterialThemeColors(true);
    }
  }

  /**
   * Sets whether this {@link MaterialRadioButton} should use the Material Theme's color scheme by
   * default.
   */
  public void setUseMaterialThemeColors(boolean useMaterialThemeColors) {
    this.useMaterialThemeColors = useMaterialThemeColors;
    // Passing false clears the tint entirely, including one set from XML.
    setButtonTintList(useMaterialThemeColors ? getMaterialThemeColorsTintList() : null);
  }

  private ColorStateList getMaterialThemeColorsTintList() {
    // The list is built once and then cached; a later theme change does not rebuild it.
    if (materialThemeColorsTintList == null) {
      int unCheckedColor = MaterialColors.getColor(this, R.attr.colorControlActivated);
      int disabledThumbColor = MaterialColors.getColor(this, R.attr.colorOnSurface);
      int thumbSurface = MaterialColors.getColor(this, R.attr.colorSurface);

      int[] colors = new int[ENABLED_CHECKED_STATES.length];
      // Enabled and checked uses colorControlActivated at full strength over colorSurface. Enabled
      // and unchecked uses colorOnSurface at 0.54 alpha, and both disabled rows use it at 0.38.
      colors[0] = MaterialColors.layer(thumbSurface, unCheckedColor, 1f);
      colors[1] = MaterialColors.layer(thumbSurface, disabledThumbColor, 0.54f);
      colors[2] = MaterialColors.layer(thumbSurface, disabledThumbColor, 0.38f);
      colors[3] = MaterialColors.layer(thumbSurface, disabledThumbColor, 0.38f);
      materialThemeColorsTintList = new ColorStateList(ENABLED_CHECKED_STATES, colors);
    }
    return materialThemeColorsTintList;
  }
}
