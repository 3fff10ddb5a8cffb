/*
 * Joins all names of an entity into one string, each name followed by a space: names A and B give
 * "A B ", and an entity with no names gives an empty string.
 */
package cl.talvorix.arqueo.util;

import cl.talvorix.arqueo.logica.Arqueo;

import java.util.List;

import javax.persistence.EntityManager;

public class NombreUtil {
    public static String getNombres(Integer entidadId){
        EntityManager em = Arqueo.getInstancia().getEntityManager();
        String query="select n.nombre from Nombre n where n.entidadArqueologicaId.idEntidadArqueologica=:entidadId";
        List<String> nombres= em.createQuery(query).setParameter("entidadId", entidadId).getResultList();
        String resultado="";
        for (String n: nombres){
            resultado+=n+" ";
        }
        return resultado;
    }
}
