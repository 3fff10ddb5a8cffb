/*
 * Returns the Coordenadas rows linked to one Representacion id through the Arqueo entity manager,
 * or an empty immutable list if a NoResultException is raised.
 */
package cl.talvorix.arqueo.util;

import cl.talvorix.arqueo.logica.Arqueo;
import cl.talvorix.arqueo.persistencia.Coordenadas;

import java.util.Collections;
import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.NoResultException;

public class CoordenadasUtil {

    public static List<Coordenadas> getCoordenadas(Integer idRepresentacion) {
	try {
	    EntityManager em = Arqueo.getInstancia().getEntityManager();
	    // No order by clause, so point order is whatever the database returns.
	    return em.createQuery("select c from Coordenadas c where c.representacionId.idRepresentacion=:id")
		    .setParameter("id", idRepresentacion).getResultList();
	    
	}catch(NoResultException nre){
	  return  Collections.emptyList();
	}

    }
}
