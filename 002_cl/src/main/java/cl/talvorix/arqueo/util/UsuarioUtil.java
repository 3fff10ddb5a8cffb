/*
 * Reads and writes Usuario rows through the EntityManager held by the Arqueo singleton. Its JPQL
 * queries leave out rows whose borrado flag is true. Lookups by exact role, by id and over all
 * users return the query results directly, while getUsuariosConRol filters the full list in memory
 * by splitting each user's role string on ";". The create and delete methods each begin and commit
 * their own transaction on that shared EntityManager, so neither may be called while a transaction
 * on it is already active.
 */
package cl.talvorix.arqueo.util;

import cl.talvorix.arqueo.logica.Arqueo;
import cl.talvorix.arqueo.persistencia.Usuario;
import cl.talvorix.custom.managers.GenericManager;

import java.util.ArrayList;
import java.util.List;

import javax.persistence.EntityManager;

public class UsuarioUtil {

    private static GenericManager<Usuario> entidadManager;

 
    public static List<Usuario>getUsuariosPorRol(String rol){
    EntityManager em=Arqueo.getInstancia().getEntityManager();
    // Matches the whole rolUsuario value exactly, so a user stored with several ";"-separated
    // roles is not returned here; getUsuariosConRol handles that case.
    return em.createQuery("select u from Usuario u where u.rolUsuario=:rolUsuario and u.borrado=false").setParameter("rolUsuario", rol).getResultList();
    }
       public static Usuario getUsuariosPorId(Integer idUsuario){
    EntityManager em=Arqueo.getInstancia().getEntityManager();
    // getSingleResult throws NoResultException when no non-deleted user has this id, instead of
    // returning null.
    return (Usuario) em.createQuery("select u from Usuario u where u.idUsuario =:idUsuario and u.borrado=false").setParameter("idUsuario", idUsuario).getSingleResult();
    }
    public static List<Usuario>getResumenTodos(){
    EntityManager em=Arqueo.getInstancia().getEntityManager();
    return em.createQuery("select u from Usuario u where u.borrado=false").getResultList();
    }

    /**
     * Users that hold the role among their ";"-separated roles, such as "Administrador ; Iniciador".
     */
    public static List<Usuario> getUsuariosConRol(RolUsuarioUtil.ROL rol) {
        List<Usuario> usuarios = new ArrayList<Usuario>();
        for (Usuario u : getResumenTodos()) {
            // A null role string counts as no roles. Each piece is trimmed and compared ignoring
            // case, so " administrador" matches ADMINISTRADOR, and break stops a user from being
            // added twice.
            for (String r : u.getRolUsuario() == null ? new String[0] : u.getRolUsuario().split(";")) {
                if (r.trim().equalsIgnoreCase(rol.toString())) {
                    usuarios.add(u);
                    break;
                }
            }
        }
        return usuarios;
    }

  
    public UsuarioUtil() {
        UsuarioUtil.entidadManager = new GenericManager<Usuario>();
    }

    public  static void crearUsuario(String clave, String nombreCompleto, String rol, String username, String correo){
   
     Arqueo.getInstancia().getEntityManager().getTransaction().begin();
    Usuario usuario = new Usuario();
    usuario.setClaveUsuario(clave);
    usuario.setNombrecompletoUsuario(nombreCompleto);
    usuario.setRolUsuario(rol);
    usuario.setUsernameUsuario(username);
    usuario.setCorreoUsuario(correo);
    Arqueo.getInstancia().getEntityManager().persist(usuario);
    Arqueo.getInstancia().getEntityManager().getTransaction().commit();
   
    }
    public static void eliminarUsuario(Usuario u){
    Arqueo.getInstancia().getEntityManager().getTransaction().begin();
    Arqueo.getInstancia().getEntityManager().remove(u);
    Arqueo.getInstancia().getEntityManager().getTransaction().commit();

    }
    public static void modificarUsuario (Usuario u, Integer idEntidad, Integer idUsuario){}
}
