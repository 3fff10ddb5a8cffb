package cl.talvorix.arqueo.acciones.enviarMail;

import static org.junit.jupiter.api.Assertions.assertFalse;

import org.junit.jupiter.api.Test;

class EnviarMailTest {

    /**
     * The workflow goes on when a notice cannot be sent: sendMail answers false, it does not throw.
     */
    @Test
    void servidorInalcanzableDevuelveFalso() {
        EnviarMail enviarMail = new EnviarMail(new MyAuthenticator("u@correo.example", "clave"),
                "smtp.invalid", "u@correo.example");
        assertFalse(enviarMail.sendMail("Asunto", "<b>cuerpo</b>", "destino@correo.example"));
    }
}
