package cl.talvorix.arqueo.pantallas.administrarUsuarios;

import cl.talvorix.arqueo.logica.Arqueo;
import cl.talvorix.arqueo.persistencia.Usuario;

import javax.persistence.EntityManager;

/**
 * Edits the user that user administration puts in usuarioAModificar before opening this screen.
 * Reuses the AgregarUsuario form; saving returns to user administration.
 */
public class ModificarUsuarioSeleccionado extends AgregarUsuario {

    public static Usuario usuarioAModificar;

    /**
     * Fills the form from usuarioAModificar, selecting the roles of its ";"-separated list.
     */
    @Override
    public void iniciar() {
        Usuario u = usuarioAModificar;
        llenar(u.getUsernameUsuario(), u.getClaveUsuario(), u.getNombrecompletoUsuario(), u.getCorreoUsuario(), u.getRolUsuario());
    }

    /**
     * Copies the form data into usuarioAModificar and saves it with a merge.
     */
    @Override
    protected void guardarUsuario(String username, String clave, String nombre, String correo, String rol) {
        Usuario u = usuarioAModificar;
        u.setUsernameUsuario(username);
        u.setClaveUsuario(clave);
        u.setNombrecompletoUsuario(nombre);
        u.setCorreoUsuario(correo);
        u.setRolUsuario(rol);

        EntityManager em = Arqueo.getInstancia().getEntityManager();
        em.getTransaction().begin();
        usuarioAModificar = em.merge(u);
        em.getTransaction().commit();
    }
}
