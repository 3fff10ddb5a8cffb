/*
 * Seeds the MedioObtencion table with nine fixed labels for how coordinates were obtained. It
 * persists one entity per label inside a single transaction, and is run from
 * MantenedorUtil.createTipos when iniciar finds no Categoria rows.
 */
package cl.talvorix.custom.util.mantenedor;

import cl.talvorix.arqueo.persistencia.MedioObtencion;

import java.util.ArrayList;
import java.util.Vector;

import javax.persistence.EntityManager;

public class MedioObtencionDefaults {

    /**
     * Metodo que crea {@link MedioObtencion} 
     * en la bd
     * @param em bd manager 
     */
    public static void create(EntityManager em) {
        Vector<String> medios=new  Vector<>();
        medios.add("Cartografía digital");
        medios.add("Cartografía papel");
        medios.add("Fuente bibliográfica");
        medios.add("Geocodificación");
        medios.add("Imagen satelital digital");
        medios.add("Ortofoto digital");
        medios.add("Tecnología GPS");
        medios.add("Otro");
        medios.add("Sin información");
        // One transaction covers all nine persists and commits after the loop. begin() throws if
        // em already has an active transaction.
        em.getTransaction().begin();
        for(String c:medios){
            MedioObtencion moc=new MedioObtencion();
            moc.setMedio(c);
            // Each medio starts with an empty linked-coordinates list rather than null.
            moc.setObtencionCoordenadasCollection(new ArrayList<>());
            em.persist(moc);
        }
        em.getTransaction().commit();
    }
}
