/*
 * Saves and reads Comentario records tied to an EntidadArqueologica and an Estado, mostly through
 * the entity manager held by the Arqueo singleton. The save methods take the timestamp from the
 * database clock when Ambiente.isProduccion is true and from the local clock when
 * Ambiente.isPrueba is true, then write inside a transaction that is rolled back and rethrown on a
 * RuntimeException. The read methods either filter by entity and state in JPQL, sorting newest
 * first where a single value is wanted, or walk an entity's in-memory comment collection.
 */
package cl.talvorix.arqueo.util;

import cl.talvorix.arqueo.configuracion.Ambiente;
import cl.talvorix.arqueo.logica.Arqueo;
import cl.talvorix.arqueo.persistencia.Comentario;
import cl.talvorix.arqueo.persistencia.EntidadArqueologica;
import cl.talvorix.arqueo.persistencia.Estado;

import java.sql.Timestamp;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.Query;

public class ComentarioUtil {

    private static Date getFechaMySQL(EntityManager em) {
	// The database time arrives as a Timestamp whose text ends in fractional seconds; the pattern
	// does not read them, so the parsed Date drops them.
	Timestamp dateString = (Timestamp) em.createNativeQuery("select sysdate();").getSingleResult();
	SimpleDateFormat df2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	Date date = null;
	try {
	    date = df2.parse(dateString.toString());
	} catch (ParseException pe) {

	    pe.printStackTrace();
	    // If parsing fails the local clock is used, so a Date is always returned.
	    date = new Date();

	}

	return date;
    }

    public static void guardarComentario(EntityManager em, Estado estado, EntidadArqueologica ea, String stringComentario) {
	Comentario comentario = new Comentario();
	comentario.setTexto(stringComentario);

	Date date = null;

	// When neither environment flag is set, date stays null and the comment is saved without a
	// start date.
	if (Ambiente.isProduccion()) {
	    date = getFechaMySQL(em);
	} else if (Ambiente.isPrueba()) {
	    date = new Date();
	}
	comentario.setFechaInicio(date);

	Arqueo.getInstancia().getEntityManager().getTransaction().begin();
	try {


	// The comment is added to the entity's in-memory collection, creating the list when it is
	// null, so a caller holding ea sees it without reloading.
	if (ea.getComentarioCollection() == null) {
	    ea.setComentarioCollection(new ArrayList<Comentario>());
	}
	ea.getComentarioCollection().add(comentario);

	comentario.setEstado(estado);
	comentario.setEntidadArqueologica(ea);
	
	em.persist(comentario);
	em.merge(estado);
	em.merge(ea);

	Arqueo.getInstancia().getEntityManager().getTransaction().commit();
	} catch (RuntimeException e) {
	    // Rolls back only while the transaction is still open, then rethrows so the caller sees
	    // the failure.
	    if (Arqueo.getInstancia().getEntityManager().getTransaction().isActive()) {
		Arqueo.getInstancia().getEntityManager().getTransaction().rollback();
	    }
	    throw e;
	}

    }

    public static Comentario getComentario(Integer idComentario) {
	EntityManager em = Arqueo.getInstancia().getEntityManager();
	// getSingleResult throws NoResultException when no comment has that id.
	Comentario estado = (Comentario) em.createQuery("select c from Comentario c where c.idComentario=:idComentario").setParameter("idComentario",
		idComentario).getSingleResult();

	return estado;

    }

    public static boolean tieneComentario(EntidadArqueologica object) {
	List<Comentario> comentarios = (List<Comentario>) object.getComentarioCollection();
	// A null collection counts the same as an empty one.
	if (comentarios == null || comentarios.size() == 0) {
	    return false;
	} else {
	    return true;
	}
    }

    public static List<Comentario> getComentarios(Integer idEntidad, Integer idEstado) {
	EntityManager em = Arqueo.getInstancia().getEntityManager();
	// There is no order by clause, so the list comes back in whatever order the database returns.
	String stringQuery = "select c from Comentario c where c.estado.idEstado=:idEstado and c.entidadArqueologica.idEntidadArqueologica=:idEntidad";
	Query query = em.createQuery(stringQuery);
	query.setParameter("idEntidad", idEntidad);
	query.setParameter("idEstado", idEstado);
	List<Comentario> comentarios = query.getResultList();

	return comentarios;
    }

    public static List<Comentario> getComentarioSinNotificar() {
	EntityManager em = Arqueo.getInstancia().getEntityManager();
	String stringQuery = "select c from Comentario c where c.notificado=null";
	Query query = em.createQuery(stringQuery);
	System.out.println("ants query");
	List<Comentario> comentarios = query.getResultList();
	System.out.println("fin query");
	return comentarios;
    }

    public static Comentario getComentarioMasReciente(EntidadArqueologica entidadArquologica) {
	Estado estado = entidadArquologica.getEstadoId();
	// Uses the entity's current state, so estadoId must not be null.
	return getComentarioMasReciente(entidadArquologica.getIdEntidadArqueologica(), estado.getIdEstado());
    }

    public static Comentario getComentarioMasReciente(Integer idEntidad, Integer idEstado) {
	Estado estado = EstadoUtil.getEstado(idEstado);

	List<Comentario> comentarios = getComentarios(idEntidad, idEstado);
	Comentario comentarioActual = null;

	// Keeps the comment with the latest fechaInicio; after is strict, so on equal dates the first
	// one met stays. For 10:00, 12:00 and 11:00 the 12:00 comment wins; with no match the result
	// is null.
	for (Comentario c : comentarios) {
	    if (c.getEstado().getIdEstado() == estado.getIdEstado()) {

		if (comentarioActual == null) {
		    comentarioActual = c;
		} else {
		    // se conserva el comentario con la fecha más reciente
		    if (c.getFechaInicio().after(comentarioActual.getFechaInicio()))
			comentarioActual = c;

		}
	    }
	}

	return comentarioActual;
    }

    public static Date getFecha(EntidadArqueologica object) {
	Estado estado = object.getEstadoId();
	List<Comentario> comentarios = (List<Comentario>) object.getComentarioCollection();
	// Returns the date of the first comment in collection order whose state equals the entity's
	// current state, not necessarily the newest, and null when none match; the collection must not
	// be null.
	for (Comentario c : comentarios) {
	    if (c.getEstado().getIdEstado() == estado.getIdEstado()) {
		return c.getFechaInicio();
	    }
	}
	return null;
    }

    public static String getTextoComentarioMasReciente(Integer idEntidad, Integer idEstado) {
	EntityManager em = Arqueo.getInstancia().getEntityManager();
	// Sorted newest first, so element zero is the latest text; an empty string stands for no
	// match.
	String stringQuery = "select c.texto from Comentario c where c.estado.idEstado=:idEstado and c.entidadArqueologica.idEntidadArqueologica=:idEntidad order by c.fechaInicio desc";
	Query query = em.createQuery(stringQuery);
	query.setParameter("idEntidad", idEntidad);
	query.setParameter("idEstado", idEstado);
	List<String> comentarios = query.getResultList();

	if (comentarios.size() > 0) {
	    return comentarios.get(0);
	} else {
	    return "";
	}
    }

    public static Date getFechaComentarioMasReciente(Integer idEntidad, Integer idEstado) {
	EntityManager em = Arqueo.getInstancia().getEntityManager();
	// Same query shape as the text lookup, but returns null instead of an empty string when
	// nothing matches.
	String stringQuery = "select c.fechaInicio from Comentario c where c.estado.idEstado=:idEstado and c.entidadArqueologica.idEntidadArqueologica=:idEntidad order by c.fechaInicio desc";
	Query query = em.createQuery(stringQuery);
	query.setParameter("idEntidad", idEntidad);
	query.setParameter("idEstado", idEstado);
	List<Date> comentarios = query.getResultList();

	if (comentarios.size() > 0) {
	    return comentarios.get(0);
	} else {
	    return null;
	}
    }

    public static void guardarComentario(EntityManager em, Estado estado, Integer idEntidad, String stringComentario) {

	// The entity's state is updated first, in its own call, before the comment is built.
	EntidadArqueologicaUtil.actualizarEstado(estado, idEntidad);
	Comentario comentario = new Comentario();
	comentario.setTexto(stringComentario);

	Date date = null;

	if (Ambiente.isProduccion()) {
	    date = getFechaMySQL(em);
	} else if (Ambiente.isPrueba()) {
	    date = new Date();
	}
	comentario.setFechaInicio(date);
	comentario.setEstado(estado);

	Arqueo.getInstancia().getEntityManager().getTransaction().begin();
	try {
	// The comment is persisted with its state only; the link to the entity is set in the second
	// transaction below.
	em.persist(comentario);
	em.merge(estado);

	Arqueo.getInstancia().getEntityManager().getTransaction().commit();
	} catch (RuntimeException e) {
	    if (Arqueo.getInstancia().getEntityManager().getTransaction().isActive()) {
		Arqueo.getInstancia().getEntityManager().getTransaction().rollback();
	    }
	    throw e;
	}

	// cambiamos la entidad a la cual pertenece el comentario
	em.getTransaction().begin();
	// The bulk update uses the comment id known after the first commit; as a bulk statement it
	// does not change the comentario object already in memory.
	String queryString = "update Comentario c set c.entidadArqueologica.idEntidadArqueologica=:idEntidad where c.idComentario=:idComentario";
	Query query = em.createQuery(queryString);
	query.setParameter("idComentario", comentario.getIdComentario());
	query.setParameter("idEntidad", idEntidad);
	query.executeUpdate();
	em.getTransaction().commit();

    }

    public static Integer getIdEntidadArqueologicaAsociada(Integer idComentario) {
	EntityManager em = Arqueo.getInstancia().getEntityManager();
	String stringQuery = "select c.entidadArqueologica.idEntidadArqueologica from Comentario c where c.idComentario=:idComentario";
	Query query = em.createQuery(stringQuery);
	query.setParameter("idComentario", idComentario);
	Integer idEntidad = (Integer) query.getSingleResult();
	return idEntidad;
    }

    public static Integer getIdEstadoAsociado(Integer idComentario) {
	EntityManager em = Arqueo.getInstancia().getEntityManager();
	// Reads the entity's current state through the comment's entity, not the state the comment was
	// saved with.
	String stringQuery = "select c.entidadArqueologica.estadoId.idEstado from Comentario c where c.idComentario=:idComentario";
	Query query = em.createQuery(stringQuery);
	query.setParameter("idComentario", idComentario);
	Integer idEntidad = (Integer) query.getSingleResult();
	return idEntidad;
    }

    public static Integer getIdArqueologoAsociado(Integer idComentario) {
	EntityManager em = Arqueo.getInstancia().getEntityManager();
	// Path navigation acts as an inner join, so if the entity has no arqueologo no row comes back
	// and getSingleResult throws NoResultException; the geografo lookup below behaves the same
	// way.
	String stringQuery = "select c.entidadArqueologica.arqueologo.idUsuario from Comentario c where c.idComentario=:idComentario";
	Query query = em.createQuery(stringQuery);
	query.setParameter("idComentario", idComentario);
	Integer idEntidad = (Integer) query.getSingleResult();
	return idEntidad;
    }

    public static Integer getIdGeografoAsociado(Integer idComentario) {
	EntityManager em = Arqueo.getInstancia().getEntityManager();
	String stringQuery = "select c.entidadArqueologica.geografo.idUsuario from Comentario c where c.idComentario=:idComentario";
	Query query = em.createQuery(stringQuery);
	query.setParameter("idComentario", idComentario);
	Integer idEntidad = (Integer) query.getSingleResult();
	return idEntidad;
    }

}
