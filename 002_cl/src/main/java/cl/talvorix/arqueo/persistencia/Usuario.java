/*
 * Maps a user row holding credentials, contact data, a role list and a deletion flag, plus a
 * per-session role kept only in memory. findByUsername looks a user up by name and skips rows
 * whose flag is not false, so deleting by setting borrado hides the user from that lookup while
 * the row stays in the table. equals and hashCode follow the generated id.
 */
package cl.talvorix.arqueo.persistencia;

import java.io.Serializable;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.Table;
import javax.persistence.Transient;

/**
 * User of the administrator edition. rolUsuario holds a ";"-separated list of roles; rolActual
 * is the role used in this session and is not stored.
 */
@Entity
@Table(name = "USUARIO")
@NamedQueries({
    @NamedQuery(name = "Usuario.findAll", query = "SELECT u FROM Usuario u"),
    @NamedQuery(name = "Usuario.findByUsername", query = "SELECT u FROM Usuario u WHERE u.usernameUsuario = :username AND u.borrado = false")})
public class Usuario implements Serializable {

    private static final long serialVersionUID = 1L;
    // Null until the row is inserted and the database assigns it.
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Basic(optional = false)
    @Column(name = "ID_USUARIO")
    private Integer idUsuario;
    @Column(name = "USERNAME_USUARIO")
    private String usernameUsuario;
    @Column(name = "CLAVE_USUARIO")
    private String claveUsuario;
    @Column(name = "NOMBRECOMPLETO_USUARIO")
    private String nombrecompletoUsuario;
    @Column(name = "CORREO_USUARIO")
    private String correoUsuario;
    @Column(name = "ROL_USUARIO")
    private String rolUsuario;
    // Lists filter on u.borrado=false, so a new user starts as not deleted.
    @Column(name = "BORRADO")
    private Boolean borrado = false;
    // Transient, so it is neither written nor read; an instance loaded from the database has it
    // null until code sets it again.
    @Transient
    private String rolActual;

    public Usuario() {
    }

    public Integer getIdUsuario() {
        return idUsuario;
    }

    public void setIdUsuario(Integer idUsuario) {
        this.idUsuario = idUsuario;
    }

    public String getUsernameUsuario() {
        return usernameUsuario;
    }

    public void setUsernameUsuario(String usernameUsuario) {
        this.usernameUsuario = usernameUsuario;
    }

    public String getClaveUsuario() {
        return claveUsuario;
    }

    public void setClaveUsuario(String claveUsuario) {
        this.claveUsuario = claveUsuario;
    }

    public String getNombrecompletoUsuario() {
        return nombrecompletoUsuario;
    }

    public void setNombrecompletoUsuario(String nombrecompletoUsuario) {
        this.nombrecompletoUsuario = nombrecompletoUsuario;
    }

    public String getCorreoUsuario() {
        return correoUsuario;
    }

    public void setCorreoUsuario(String correoUsuario) {
        this.correoUsuario = correoUsuario;
    }

    public String getRolUsuario() {
        return rolUsuario;
    }

    public void setRolUsuario(String rolUsuario) {
        this.rolUsuario = rolUsuario;
    }

    public Boolean getBorrado() {
        return borrado;
    }

    // Setting null hides the user from findByUsername just as true does, since "= false" does not
    // match a NULL column.
    public void setBorrado(Boolean borrado) {
        this.borrado = borrado;
    }

    public String getRolActual() {
        return rolActual;
    }

    // Only affects this in-memory instance; saving the user stores nothing for it.
    public void setRolActual(String rolActual) {
        this.rolActual = rolActual;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        // The hash is the id value, and 0 for a user not yet saved.
        hash += (idUsuario != null ? idUsuario.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof Usuario)) {
            return false;
        }
        Usuario other = (Usuario) object;
        // Two unsaved users compare equal whatever their usernames, and a saved one never equals
        // an unsaved one.
        if ((this.idUsuario == null && other.idUsuario != null) || (this.idUsuario != null && !this.idUsuario.equals(other.idUsuario))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        // Shows the class name and id only, leaving out the username and the password column.
        return "cl.talvorix.arqueo.persistencia.Usuario[idUsuario=" + idUsuario + "]";
    }
}
