/*
 * Looks up Estado rows by description or by id through the Arqueo EntityManager, and lists all
 * states or their descriptions. Missing input is handled differently in each lookup: a description
 * with no match gives null, an unknown id throws NoResultException, and getDescripcionEstado
 * answers a null id with an empty string without running a query.
 */
package cl.talvorix.arqueo.util;

import cl.talvorix.arqueo.logica.Arqueo;
import cl.talvorix.arqueo.persistencia.Estado;

import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.NoResultException;

public class EstadoUtil {
    /**
     * If two states share a description, getSingleResult throws NonUniqueResultException, which is
     * not caught here.
     */
    public static Estado getEstado(String descripcion){
        try{
            EntityManager em = Arqueo.getInstancia().getEntityManager();
            Estado estado=(Estado) em.createQuery("select e from Estado e where e.descripcion=:descripcion").setParameter("descripcion", descripcion).getSingleResult();
            return estado;
        }catch(NoResultException nre){
            return null;
        }
        
    }
    public static Estado getEstado(Integer idEstado){
        EntityManager em = Arqueo.getInstancia().getEntityManager();
        Estado estado=(Estado) em.createQuery("select e from Estado e where e.idEstado=:idEstado").setParameter("idEstado",idEstado).getSingleResult();
        return estado;
    }
    public static String getDescripcionEstado(Integer idEstado){
        if(idEstado==null){
            return "";
        }
        EntityManager em = Arqueo.getInstancia().getEntityManager();
        String string=(String) em.createQuery("select e.descripcion from Estado e where e.idEstado=:idEstado").setParameter("idEstado",idEstado).getSingleResult();
        return string;
    }
    /**
     * The query has no ORDER BY, so the list comes in whatever order the database returns.
     */
    public static List<Estado> getEstados(){
        EntityManager em = Arqueo.getInstancia().getEntityManager();
        return em.createQuery("select e from Estado e").getResultList();
    }
    public static List<String> getDescripcionEstados(){
        EntityManager em = Arqueo.getInstancia().getEntityManager();
        return em.createQuery("select e.descripcion from Estado e").getResultList();
    }

}
