/*
 * Checks how MaterialRadioButton sets its button tint when useMaterialThemeColors is on. It builds
 * a four-state list from theme colors once attached to a window, keeps a buttonTint given in the
 * attributes, and clears the tint when the option is turned off. Each button comes from a
 * Robolectric attribute set and becomes the content of an AppCompatActivity, whose theme supplies
 * the colors compared against.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.util.AttributeSet;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.color.MaterialColors;

import in.jalvenor.mathsworksheetfree.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MaterialRadioButtonTest {

    /**
     * setup() runs the activity through create, start and resume, so its theme and window exist
     * before any button is built.
     */
    private final Activity activity =
            Robolectric.buildActivity(AppCompatActivity.class).setup().get();

    /** Builds a button from the given attributes and attaches it to the activity's window. */
    private MaterialRadioButton attached(AttributeSet attrs) {
        MaterialRadioButton button = new MaterialRadioButton(activity, attrs);
        // Setting the button as content attaches it to the window, and the tint checks read the
        // list only after that.
        activity.setContentView(button);
        return button;
    }

    @Test
    public void themeColorsGiveFourStateTintOnAttach() {
        MaterialRadioButton button = attached(Robolectric.buildAttributeSet()
                .addAttribute(R.attr.useMaterialThemeColors, "true").build());
        int surface = MaterialColors.getColor(activity, R.attr.colorSurface, "");
        int activated = MaterialColors.getColor(activity, R.attr.colorControlActivated, "");
        ColorStateList tint = button.getButtonTintList();
        // Enabled and checked: colorControlActivated layered fully opaque over colorSurface.
        assertEquals(MaterialColors.layer(surface, activated, 1f), tint.getColorForState(
                new int[] {android.R.attr.state_enabled, android.R.attr.state_checked}, 0));
        // An empty state set, neither enabled nor checked, gets colorOnSurface at 0.38 alpha over
        // colorSurface.
        assertEquals(MaterialColors.layer(surface, MaterialColors.getColor(activity,
                R.attr.colorOnSurface, ""), 0.38f), tint.getColorForState(new int[0], 0));
    }

    @Test
    public void explicitTintIsKept() {
        MaterialRadioButton button = attached(Robolectric.buildAttributeSet()
                .addAttribute(R.attr.useMaterialThemeColors, "true")
                .addAttribute(R.attr.buttonTint, "#ff0000").build());
        // The explicit red tint survives even though theme colors are on.
        assertEquals(0xffff0000, button.getButtonTintList().getDefaultColor());
    }

    @Test
    public void turningThemeColorsOffClearsTint() {
        MaterialRadioButton button = attached(Robolectric.buildAttributeSet()
                .addAttribute(R.attr.useMaterialThemeColors, "true").build());
        button.setUseMaterialThemeColors(false);
        assertNull(button.getButtonTintList());
    }
}
