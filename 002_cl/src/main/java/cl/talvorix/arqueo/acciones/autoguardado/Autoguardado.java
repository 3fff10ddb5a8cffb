package cl.talvorix.arqueo.acciones.autoguardado;

import cl.talvorix.arqueo.logica.Arqueo;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.persistence.EntityManager;
import javax.swing.Timer;

/**
 * Saves the open record periodically while the form is open. iniciar and detener may be called
 * several times in a row. Saves run on Swing's event thread, like the user's.
 */
public class Autoguardado implements ActionListener {

    /**
     * Five minutes between saves.
     */
    private static final int PERIODO_MILISEGUNDOS = 5 * 60 * 1000;

    private final Timer timer;

    /**
     * Does not use Arqueo: it is made inside Arqueo's constructor.
     */
    public Autoguardado() {
        timer = new Timer(PERIODO_MILISEGUNDOS, this);
        timer.setRepeats(true);
    }

    /**
     * Starts saving periodically; does nothing when already saving.
     */
    public void iniciar() {
        if (!timer.isRunning()) {
            timer.start();
        }
    }

    /**
     * Stops saving; does nothing when already stopped.
     */
    public void detener() {
        timer.stop();
    }

    /**
     * A failed save is not shown to the user; its transaction is rolled back so that the next save
     * can begin its own.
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
