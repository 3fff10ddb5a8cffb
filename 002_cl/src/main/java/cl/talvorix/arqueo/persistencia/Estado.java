/*
 * Maps a workflow state row to an entity that holds only a generated id and a description text.
 * equals and hashCode follow the id, so two states with the same text but different ids are
 * different states.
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

/**
 * Review workflow state of a record; descripcion is one of the EstadoDefaults.ESTADO_FLUJO
 * texts.
 */
@Entity
@Table(name = "ESTADO")
@NamedQueries({
    @NamedQuery(name = "Estado.findAll", query = "SELECT e FROM Estado e")})
public class Estado implements Serializable {

    private static final long serialVersionUID = 1L;
    // Null until the row is inserted and the database assigns it.
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Basic(optional = false)
    @Column(name = "ID_ESTADO")
    private Integer idEstado;
    @Column(name = "DESCRIPCION")
    private String descripcion;

    public Estado() {
    }

    public Integer getIdEstado() {
        return idEstado;
    }

    public void setIdEstado(Integer idEstado) {
        this.idEstado = idEstado;
    }

    public String getDescripcion() {
        return descripcion;
    }

    public void setDescripcion(String descripcion) {
        this.descripcion = descripcion;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        // The hash is the id value, so id 3 hashes to 3, and an unsaved state hashes to 0.
        hash += (idEstado != null ? idEstado.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof Estado)) {
            return false;
        }
        Estado other = (Estado) object;
        // Two unsaved states compare equal, and a saved one never equals an unsaved one.
        if ((this.idEstado == null && other.idEstado != null) || (this.idEstado != null && !this.idEstado.equals(other.idEstado))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        // Gives the class name and id, for example ending in "[idEstado=3]", not the description.
        return "cl.talvorix.arqueo.persistencia.Estado[idEstado=" + idEstado + "]";
    }
}
