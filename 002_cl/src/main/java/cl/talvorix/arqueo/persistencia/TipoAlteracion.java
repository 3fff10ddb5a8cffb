/*
 * Maps the TIPO_ALTERACION table to a JPA catalogue entity holding one alteration-type label per
 * row. It is the inverse side of a many-to-many with Conservacion, whose tipoAlteracionCollection
 * field owns the join mapping. Equality uses only the generated key. Load and removal callbacks
 * print to standard output, and the removal callback also increments the shared
 * Arqueo.cuentaDelete counter.
 */
package cl.talvorix.arqueo.persistencia;

import cl.talvorix.arqueo.logica.Arqueo;

import java.io.Serializable;
import java.util.Collection;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.ManyToMany;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.PostLoad;
import javax.persistence.PreRemove;
import javax.persistence.Table;

/**
 * findByTipoAlteracion matches the label exactly through the tipoAlteracion parameter. Nothing
 * here declares the label unique, so rows with the same text would all be returned.
 */
@Entity
@Table(name = "TIPO_ALTERACION")
@NamedQueries(value = {
        @NamedQuery(name = "TipoAlteracion.findAll", query = "SELECT t FROM TipoAlteracion t")
        , @NamedQuery(name = "TipoAlteracion.findByIdTipoAlteracion", query = "SELECT t FROM TipoAlteracion t WHERE t.idTipoAlteracion = :idTipoAlteracion")
        , @NamedQuery(name = "TipoAlteracion.findByTipoAlteracion", query = "SELECT t FROM TipoAlteracion t WHERE t.tipoAlteracion = :tipoAlteracion")})
public class TipoAlteracion implements Serializable {

    private static final long serialVersionUID = 1L;
    // The key is generated by the database on insert and is null before the flush.
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Basic(optional = false)
    @Column(name = "ID_TIPO_ALTERACION")
    private Integer idTipoAlteracion;
    @Column(name = "TIPO_ALTERACION")
    private String tipoAlteracion;
    // This is the inverse side, so adding or removing Conservacion objects here changes nothing in
    // the database. The link has to be changed through Conservacion.tipoAlteracionCollection, and
    // no cascade is declared.
    @ManyToMany(mappedBy = "tipoAlteracionCollection")
    private Collection<Conservacion> conservacionCollection;

    public TipoAlteracion() {
    }

    public TipoAlteracion(Integer idTipoAlteracion) {
        this.idTipoAlteracion = idTipoAlteracion;
    }

    public Integer getIdTipoAlteracion() {
        return idTipoAlteracion;
    }

    public void setIdTipoAlteracion(Integer idTipoAlteracion) {
        this.idTipoAlteracion = idTipoAlteracion;
    }

    public String getTipoAlteracion() {
        return tipoAlteracion;
    }

    public void setTipoAlteracion(String tipoAlteracion) {
        this.tipoAlteracion = tipoAlteracion;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        // The hash is the id's int value, such as 3 for id 3, or 0 when the id is null.
        hash += (idTipoAlteracion != null ? idTipoAlteracion.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        // TODO: Warning - this method won't work in the case the id fields are not set
        if (!(object instanceof TipoAlteracion)) {
            return false;
        }
        TipoAlteracion other = (TipoAlteracion) object;
        // Ids are compared with Integer.equals. When both ids are null the method returns true.
        if ((this.idTipoAlteracion == null && other.idTipoAlteracion != null) || (this.idTipoAlteracion != null && !this.idTipoAlteracion.equals(other.idTipoAlteracion))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "cl.talvorix.arqueo.peristencia.TipoAlteracion[idTipoAlteracion=" + idTipoAlteracion + "]";
    }

    public Collection<Conservacion> getConservacionCollection() {
        return conservacionCollection;
    }

    public void setConservacionCollection(Collection<Conservacion> conservacionCollection) {
        this.conservacionCollection = conservacionCollection;
    }

    @PreRemove
    public void antesRemover() {
        // Prints the counter's value before incrementing it, with no separator before "preremove".
        System.out.println(Arqueo.cuentaDelete++ + "preremove de " + this.getClass());
    }

    @PostLoad
    public void postLoad() {
        System.out.println(this.getClass() + " cargado!");
    }

}
