/*
 * Seeds the ModalidadPrecision table with three precision modes (GPS metres, cartographic scale,
 * image pixel size). It creates one entity per label and commits them together in one transaction.
 */
package cl.talvorix.custom.util.mantenedor;

import cl.talvorix.arqueo.persistencia.ModalidadPrecision;

import java.util.ArrayList;
import java.util.Vector;

import javax.persistence.EntityManager;

public class ModalidadPresicionDefaults {

    /**
     * Metodo que crea {@link ModalidadPrecision} 
     * en la bd
     * @param em bd manager
     */
    public static void create(EntityManager em) {
        Vector<String> modalidades=new  Vector<>();
        modalidades.add("En metros (Tecnología GPS)");
        modalidades.add("Mediante escala (Cartografía)");
        modalidades.add("Tamaño pixel (imagen)");
        // createTipos calls each Defaults class in sequence, and each opens and commits its own
        // transaction on the shared em.
        em.getTransaction().begin();
        for(String c:modalidades){
            ModalidadPrecision modalidad=new ModalidadPrecision();
            modalidad.setModalidad(c);
            // The related coordinates list is set empty, not left null.
            modalidad.setObtencionCoordenadasCollection(new ArrayList<>());
            em.persist(modalidad);
        }
        em.getTransaction().commit();
    }
}
