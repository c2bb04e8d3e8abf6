package jaccount.def;

import java.util.Objects;

/**
 * An account at the server, or a model held under it. The "Core" model, or none, is the
 * account itself; any other name is a model account.
 */
public class AccountSpec {
    public static final String CORE = "Core";

    private final String m_accountId;
    private final String m_model;

    public AccountSpec(String accountId, String model) {
        m_accountId = accountId;
        m_model = model == null || model.isEmpty() || CORE.equals(model) ? null : model;
    }

    public static boolean isUndefined(AccountSpec spec) {
        return spec == null || spec.m_accountId == null || spec.m_accountId.isEmpty();
    }

    public String getAccountId() { return m_accountId; }

    public boolean isModel() { return m_model != null; }

    /** The model's name, or null for the account itself. */
    public String getModel() { return m_model; }

    /** The key positions are kept under: the account id, with the model name for a model. */
    public String getAccountKey() { return isModel() ? m_accountId + "." + m_model : m_accountId; }

    @Override
    public boolean equals(Object o) {
        return o instanceof AccountSpec && Objects.equals(m_accountId, ((AccountSpec) o).m_accountId)
                && Objects.equals(m_model, ((AccountSpec) o).m_model);
    }

    @Override
    public int hashCode() { return Objects.hash(m_accountId, m_model); }

    @Override
    public String toString() { return getAccountKey(); }
}
