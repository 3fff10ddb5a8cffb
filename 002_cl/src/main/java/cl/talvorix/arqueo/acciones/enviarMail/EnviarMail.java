package cl.talvorix.arqueo.acciones.enviarMail;

import java.util.Date;
import java.util.Properties;

import javax.mail.Message;
import javax.mail.MessagingException;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeMessage;

/**
 * Sends HTML mail through the given SMTP server (default port), logging in with the given
 * MyAuthenticator. Uses STARTTLS when the server offers it.
 */
public class EnviarMail {

    private final MyAuthenticator autentificador;
    private final String servidorSmtp;
    private final String remitente;

    public EnviarMail(MyAuthenticator autentificador, String servidorSmtp, String remitente) {
        this.autentificador = autentificador;
        this.servidorSmtp = servidorSmtp;
        this.remitente = remitente;
    }

    /**
     * Sends an HTML mail to "para", one address or a comma-separated list.
     *
     * @return true if the server accepted the mail, false if it could not be sent
     */
    public boolean sendMail(String asunto, String cuerpoHtml, String para) {
        Properties propiedades = new Properties();
        propiedades.put("mail.smtp.host", servidorSmtp);
        propiedades.put("mail.smtp.auth", "true");
        propiedades.put("mail.smtp.starttls.enable", "true");

        Session sesion = Session.getInstance(propiedades, autentificador);
        try {
            MimeMessage mensaje = new MimeMessage(sesion);
            mensaje.setFrom(new InternetAddress(remitente));
            mensaje.setRecipients(Message.RecipientType.TO, InternetAddress.parse(para));
            mensaje.setSubject(asunto, "UTF-8");
            mensaje.setContent(cuerpoHtml, "text/html; charset=UTF-8");
            mensaje.setSentDate(new Date());
            Transport.send(mensaje);
            return true;
        } catch (MessagingException e) {
            System.out.println("no se pudo enviar el correo a " + para + ": " + e);
            return false;
        }
    }
}
