package jclient;

/** A request to the server for one contract. */
public class Request {
    private final int m_conid;

    public Request(int conid) {
        m_conid = conid;
    }

    /** Answers the contract's definition later, on the client's thread. */
    public void send(final SecDefProcessor processor) {
        ClientApp.getInstance().runLater(new Runnable() {
            public void run() {
                processor.process(new jsecdef.SecDef(ClientApp.getInstance().server().contract(m_conid)), Request.this, new Reply());
            }
        });
    }
}
