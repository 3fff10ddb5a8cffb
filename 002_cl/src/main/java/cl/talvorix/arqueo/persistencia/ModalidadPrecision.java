/*
 * Maps the MODALIDAD_PRECISION table as a JPA entity with a generated integer key and a text
 * column, and declares named queries that return every row or filter on either column.
 * ObtencionCoordenadas points here through its modalidadPrecisionId field, and the collection
 * exposes the rows that point back. Equality and hashing use only the key. Load and pre-removal
 * callbacks write to standard output, and pre-removal also increments the static counter in Arqueo
 * used by the sibling entities.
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
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.OneToMany;
import javax.persistence.PostLoad;
import javax.persistence.PreRemove;
import javax.persistence.Table;

@Entity
@Table(name = "MODALIDAD_PRECISION")
@NamedQueries({
    @NamedQuery(name = "ModalidadPrecision.findAll", query = "SELECT m FROM ModalidadPrecision m"),
    @NamedQuery(name = "ModalidadPrecision.findByIdModalidadPrecision", query = "SELECT m FROM ModalidadPrecision m WHERE m.idModalidadPrecision = :idModalidadPrecision"),
    @NamedQuery(name = "ModalidadPrecision.findByModalidad", query = "SELECT m FROM ModalidadPrecision m WHERE m.modalidad = :modalidad")})
public class ModalidadPrecision implements Serializable {
    private static final long serialVersionUID = 1L;
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Basic(optional = false)
    @Column(name = "ID_MODALIDAD_PRECISION")
    private Integer idModalidadPrecision;
    @Column(name = "MODALIDAD")
    private String modalidad;
    // mappedBy makes this the non-owning side; persisting a change to the link requires setting
    // modalidadPrecisionId on the ObtencionCoordenadas instance.
    @OneToMany(mappedBy = "modalidadPrecisionId")
    private Collection<ObtencionCoordenadas> obtencionCoordenadasCollection;

    public ModalidadPrecision() {
    }

    // Sets only the key, which suits building a reference to an existing row; modalidad stays
    // null.
    public ModalidadPrecision(Integer idModalidadPrecision) {
        this.idModalidadPrecision = idModalidadPrecision;
    }

    public Integer getIdModalidadPrecision() {
        return idModalidadPrecision;
    }

    public void setIdModalidadPrecision(Integer idModalidadPrecision) {
        this.idModalidadPrecision = idModalidadPrecision;
    }

    public String getModalidad() {
        return modalidad;
    }

    public void setModalidad(String modalidad) {
        this.modalidad = modalidad;
    }

    public Collection<ObtencionCoordenadas> getObtencionCoordenadasCollection() {
        return obtencionCoordenadasCollection;
    }

    public void setObtencionCoordenadasCollection(Collection<ObtencionCoordenadas> obtencionCoordenadasCollection) {
        this.obtencionCoordenadasCollection = obtencionCoordenadasCollection;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        // The hash is the key's hash, or 0 while the key is null, matching the key-only comparison
        // in equals.
        hash += (idModalidadPrecision != null ? idModalidadPrecision.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        // TODO: Warning - this method won't work in the case the id fields are not set
        if (!(object instanceof ModalidadPrecision)) {
            return false;
        }
        ModalidadPrecision other = (ModalidadPrecision) object;
        // The check fails when exactly one key is null or both are set but differ; for example
        // keys 2 and 5 give false, while 2 and 2 give true whatever modalidad holds.
        if ((this.idModalidadPrecision == null && other.idModalidadPrecision != null) || (this.idModalidadPrecision != null && !this.idModalidadPrecision.equals(other.idModalidadPrecision))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "cl.talvorix.arqueo.peristencia.ModalidadPrecision[idModalidadPrecision=" + idModalidadPrecision + "]";
    }
    @PreRemove
    public void antesRemover() {
        // The counter is a static field, so all entity types with this callback number their
        // removals in one shared sequence.
        System.out.println(Arqueo.cuentaDelete++ + "preremove de " + getClass());
    }

    @PostLoad
    public void postLoad() {
        // Runs after the provider fills this instance from the database, including when it is
        // refreshed.
        System.out.println(getClass() + " cargado!");
    }
}
