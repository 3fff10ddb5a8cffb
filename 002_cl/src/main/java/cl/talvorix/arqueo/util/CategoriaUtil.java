/*
 * Loads every Categoria through the named query Categoria.findAll on the entity manager held by
 * the Arqueo singleton, returning the list unfiltered.
 */
package cl.talvorix.arqueo.util;

import cl.talvorix.arqueo.logica.Arqueo;
import cl.talvorix.arqueo.persistencia.Categoria;

import java.util.List;

import javax.persistence.EntityManager;

public class CategoriaUtil {

    public static List<Categoria> getTodas() {
	String namedQuery = "Categoria.findAll";
	EntityManager em = Arqueo.getInstancia().getEntityManager();
	List<Categoria> categorias = em.createNamedQuery(namedQuery).getResultList();
	return categorias;
    }
}
