package es.pelvovio.clientesws.pfirmav2CXFClient.exception;

/**
 * Fault of the modify service. The message is a bean property, so it travels in the fault detail.
 */
public class PfirmaException extends Exception {

    private static final long serialVersionUID = 1L;

    private String message;

    public PfirmaException() {
    }

    public PfirmaException(String message) {
        this.message = message;
    }

    @Override
    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
