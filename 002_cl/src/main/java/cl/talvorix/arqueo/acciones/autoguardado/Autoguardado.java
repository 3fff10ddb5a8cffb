package cl.talvorix.arqueo.acciones.autoguardado;

import cl.talvorix.arqueo.logica.Arqueo;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.persistence.EntityManager;
import javax.swing.Timer;

/**
 * Guarda el registro abierto cada cierto tiempo mientras la ficha está abierta. iniciar y detener
 * pueden llamarse varias veces seguidas. Los guardados corren en el hilo de eventos de Swing, igual
 * que los del usuario.
 */
public class Autoguardado implements ActionListener {

    /**
     * Cinco minutos entre guardados.
     */
    private static final int PERIODO_MILISEGUNDOS = 5 * 60 * 1000;

    private final Timer timer;

    /**
     * No usa Arqueo: se crea dentro del constructor de Arqueo.
     */
    public Autoguardado() {
        this(PERIODO_MILISEGUNDOS);
    }

    Autoguardado(int periodoMilisegundos) {
        timer = new Timer(periodoMilisegundos, this);
        timer.setRepeats(true);
    }

    /**
     * Comienza a guardar periódicamente; si ya estaba guardando no hace nada.
     */
    public void iniciar() {
        if (!timer.isRunning()) {
            timer.start();
        }
    }

    /**
     * Deja de guardar; si ya estaba detenido no hace nada.
     */
    public void detener() {
        timer.stop();
    }

    /**
     * Un guardado fallido no se muestra al usuario; se deshace su transacción para que el próximo
     * guardado pueda comenzar la suya.
     */
    @Override
    public void actionPerformed(ActionEvent e) {
        try {
            Arqueo.getInstancia().guardar();
        } catch (RuntimeException ex) {
            ex.printStackTrace();
            EntityManager em = Arqueo.getInstancia().getEntityManager();
            if (em.isOpen() && em.getTransaction().isActive()) {
                em.getTransaction().rollback();
            }
        }
    }
}
