package cl.talvorix.arqueo.pantallas.administrarUsuarios;

import cl.talvorix.arqueo.logica.Arqueo;
import cl.talvorix.arqueo.persistencia.Usuario;

import javax.persistence.EntityManager;

/**
 * Pantalla para modificar el usuario elegido en la administración de usuarios, que lo deja en
 * usuarioAModificar antes de entrar. Usa el formulario de AgregarUsuario; al guardar vuelve a la
 * administración de usuarios.
 */
public class ModificarUsuarioSeleccionado extends AgregarUsuario {

    public static Usuario usuarioAModificar;

    /**
     * Llena el formulario con los datos de usuarioAModificar; marca en la lista los roles de su
     * lista separada por ";".
     */
    @Override
    public void iniciar() {
        Usuario u = usuarioAModificar;
        llenar(u.getUsernameUsuario(), u.getClaveUsuario(), u.getNombrecompletoUsuario(), u.getCorreoUsuario(), u.getRolUsuario());
    }

    /**
     * Pasa los datos del formulario a usuarioAModificar y lo guarda con un merge.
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
