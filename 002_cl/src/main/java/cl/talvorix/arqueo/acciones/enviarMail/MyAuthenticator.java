package cl.talvorix.arqueo.acciones.enviarMail;

import javax.mail.Authenticator;
import javax.mail.PasswordAuthentication;

/**
 * Entrega al servidor SMTP el usuario y la clave de la cuenta que envía los correos.
 */
public class MyAuthenticator extends Authenticator {

    private final String usuario;
    private final String clave;

    public MyAuthenticator(String usuario, String clave) {
        this.usuario = usuario;
        this.clave = clave;
    }

    @Override
    protected PasswordAuthentication getPasswordAuthentication() {
        return new PasswordAuthentication(usuario, clave);
    }
}
