/*
 * Carries three values for unbinding after a failed validation: one written to the model, one kept
 * for the control, and a message. CuadroTextoPreguntaPequena.desligar recognizes an instance of it
 * as a validation result's error code and uses the first two values.
 */
package cl.talvorix.controles.preguntaPequena;

public class InformacionDesligar{
    private Object valorParaModelo;
    private Object valorParaControl;
    private String message;

    public InformacionDesligar(Object valorParaModelo, Object valorParaControl, String message) {
        this.valorParaModelo = valorParaModelo;
        this.valorParaControl = valorParaControl;
        this.message = message;
    }

    public Object getValorParaModelo() {
        return valorParaModelo;
    }

    public void setValorParaModelo(Object valorParaModelo) {
        this.valorParaModelo = valorParaModelo;
    }

    public Object getValorParaControl() {
        return valorParaControl;
    }

    public void setValorParaControl(Object valorParaControl) {
        this.valorParaControl = valorParaControl;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
    
}
