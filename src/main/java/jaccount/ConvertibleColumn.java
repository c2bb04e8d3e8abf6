package jaccount;

/** A column whose amounts may be shown converted into the account's base currency. */
public interface ConvertibleColumn {
    boolean isConvertible();
}
