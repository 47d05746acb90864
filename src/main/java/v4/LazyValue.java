package v4;

/** Resolves its provider on the first call only and then keeps the value. */
public final class LazyValue implements ValueProvider {
    private ValueProvider provider;
    private Object value;

    LazyValue(ValueProvider provider) {
        this.provider = provider;
    }

    @Override
    public synchronized Object resolve() {
        if (provider != null) {
            value = provider.resolve();
            provider = null;
        }
        return value;
    }
}
