package cl.talvorix.custom.util.mantenedor;

import cl.talvorix.arqueo.persistencia.PendienteGeneral;

import java.util.Vector;

import javax.persistence.EntityManager;

public class PendientesDefaults {

    /**
     * Metodo para crear entidades de la clase {@link PendienteGeneral}
     * @param em brinda el manejo de persistencia a la clase
     */
    public static void  create(EntityManager em) {
        Vector<String> pendientes=new Vector<>();
        // The degree ranges exist only inside these display strings; no numeric bounds are stored
        // with the rows.
        pendientes.add("Llano a suave (0-8°)");
        pendientes.add("Moderadamente acentuado (9-15°)");
        pendientes.add("Acentuado (16-25°)");
        pendientes.add("Muy acentuado (25-90°)");
        pendientes.add("Sin información");
        // All five slopes are committed together. A second call inserts them again, since only
        // iniciar guards against reseeding.
        em.getTransaction().begin();
        for(String pendiente:pendientes){
            PendienteGeneral p=new PendienteGeneral();
            p.setPendienteGeneral(pendiente);
            em.persist(p);
        }
        em.getTransaction().commit();
    }
}
