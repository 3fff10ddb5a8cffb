/*
 * Maps a comment row that ties free text and a start timestamp to a workflow Estado and to the
 * record it concerns, along with a nullable notified flag. Both links are owning many-to-one keys
 * held in this table, so setting estado or entidadArqueologica and then saving the comment is what
 * writes ESTADO_ID and ENTIDAD_ARQUEOLOGICA_ID. Identity rests only on the generated id.
 */
package cl.talvorix.arqueo.persistencia;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * An evaluator's comment on a record, left at a workflow state. The entity may be missing:
 * ComentarioUtil can save the comment without it first and set it afterwards.
 */
@Entity
@Table(name = "COMENTARIO")
@NamedQueries({
    @NamedQuery(name = "Comentario.findAll", query = "SELECT c FROM Comentario c")})
public class Comentario implements Serializable {

    private static final long serialVersionUID = 1L;
    // Assigned by the database on insert, so it is null for a comment that has not been saved yet.
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Basic(optional = false)
    @Column(name = "ID_COMENTARIO")
    private Integer idComentario;
    // The length is the column size used when the schema is generated from these mappings.
    @Column(name = "TEXTO", length = 4000)
    private String texto;
    // TIMESTAMP keeps the time of day as well as the date.
    @Column(name = "FECHA_INICIO")
    @Temporal(TemporalType.TIMESTAMP)
    private Date fechaInicio;
    // A many-to-one is optional by default, so a comment can be saved with no state and a null
    // ESTADO_ID.
    @JoinColumn(name = "ESTADO_ID", referencedColumnName = "ID_ESTADO")
    @ManyToOne
    private Estado estado;
    @JoinColumn(name = "ENTIDAD_ARQUEOLOGICA_ID", referencedColumnName = "ID_ENTIDAD_ARQUEOLOGICA")
    @ManyToOne
    private EntidadArqueologica entidadArqueologica;
    // Null until the comment has been notified.
    @Column(name = "NOTIFICADO")
    private Boolean notificado;

    public Comentario() {
    }

    public Integer getIdComentario() {
        return idComentario;
    }

    public void setIdComentario(Integer idComentario) {
        this.idComentario = idComentario;
    }

    public String getTexto() {
        return texto;
    }

    public void setTexto(String texto) {
        this.texto = texto;
    }

    public Date getFechaInicio() {
        return fechaInicio;
    }

    public void setFechaInicio(Date fechaInicio) {
        this.fechaInicio = fechaInicio;
    }

    public Estado getEstado() {
        return estado;
    }

    public void setEstado(Estado estado) {
        this.estado = estado;
    }

    public EntidadArqueologica getEntidadArqueologica() {
        return entidadArqueologica;
    }

    public void setEntidadArqueologica(EntidadArqueologica entidadArqueologica) {
        this.entidadArqueologica = entidadArqueologica;
    }

    // Callers must allow for null; unboxing it straight into a boolean throws a
    // NullPointerException.
    public Boolean getNotificado() {
        return notificado;
    }

    public void setNotificado(Boolean notificado) {
        this.notificado = notificado;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        // The hash is the id value, and 0 before insert, so it changes once the comment is saved.
        hash += (idComentario != null ? idComentario.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof Comentario)) {
            return false;
        }
        Comentario other = (Comentario) object;
        // Two unsaved comments, both with null ids, compare equal; a saved one never equals an
        // unsaved one.
        if ((this.idComentario == null && other.idComentario != null) || (this.idComentario != null && !this.idComentario.equals(other.idComentario))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        // Shows only the class name and id, never the text or the state.
        return "cl.talvorix.arqueo.persistencia.Comentario[idComentario=" + idComentario + "]";
    }
}
