package common;

public class TypedKey<T> {
}
