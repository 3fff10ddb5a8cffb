package cl.talvorix.arqueo.acciones.enviarMail;

import javax.mail.Authenticator;
import javax.mail.PasswordAuthentication;

/**
 * Gives the SMTP server the user name and password of the account that sends the mail.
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
