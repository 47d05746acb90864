package ads.core;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class DialogCancelListenerTest {

    @Test
    public void cancelIsForwardedToOwner() {
        int[] cancels = {0};
        new DialogCancelListener(() -> cancels[0]++).onCancel(null);
        assertEquals(1, cancels[0]);
    }
}
