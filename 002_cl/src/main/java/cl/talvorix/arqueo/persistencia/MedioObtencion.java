/*
 * Maps the MEDIO_OBTENCION table as a JPA entity with a database-generated integer key and one
 * text column. Rows of ObtencionCoordenadas refer to it through their medioObtencionId field, and
 * the collection here is the read side of that link. Equality and hashing depend only on the key.
 * Lifecycle callbacks print to standard output on load and before removal, and the removal
 * callback also advances a counter shared with the other entities.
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
@Table(name = "MEDIO_OBTENCION")
@NamedQueries({
    // Each query takes a named parameter spelled like the field it filters on, so findByMedio
    // needs a parameter called "medio"; the query text uses entity and field names rather than
    // table and column names.
    @NamedQuery(name = "MedioObtencion.findAll", query = "SELECT m FROM MedioObtencion m"),
    @NamedQuery(name = "MedioObtencion.findByIdMedioObtencion", query = "SELECT m FROM MedioObtencion m WHERE m.idMedioObtencion = :idMedioObtencion"),
    @NamedQuery(name = "MedioObtencion.findByMedio", query = "SELECT m FROM MedioObtencion m WHERE m.medio = :medio")})
public class MedioObtencion implements Serializable {
    private static final long serialVersionUID = 1L;
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Basic(optional = false)
    @Column(name = "ID_MEDIO_OBTENCION")
    private Integer idMedioObtencion;
    @Column(name = "MEDIO")
    private String medio;
    // Inverse side of the relationship: the foreign key is written from
    // ObtencionCoordenadas.medioObtencionId, so changing only this collection updates no rows.
    @OneToMany(mappedBy = "medioObtencionId")
    private Collection<ObtencionCoordenadas> obtencionCoordenadasCollection;

    public MedioObtencion() {
    }

    public MedioObtencion(Integer idMedioObtencion) {
        this.idMedioObtencion = idMedioObtencion;
    }

    public Integer getIdMedioObtencion() {
        return idMedioObtencion;
    }

    public void setIdMedioObtencion(Integer idMedioObtencion) {
        this.idMedioObtencion = idMedioObtencion;
    }

    public String getMedio() {
        return medio;
    }

    public void setMedio(String medio) {
        this.medio = medio;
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
        // A null key hashes to 0; once the key is set the result is the key's own hash, so key 7
        // gives 7.
        hash += (idMedioObtencion != null ? idMedioObtencion.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        // TODO: Warning - this method won't work in the case the id fields are not set
        if (!(object instanceof MedioObtencion)) {
            return false;
        }
        MedioObtencion other = (MedioObtencion) object;
        // Only keys are compared, so other fields such as medio play no part, and a subclass
        // instance with the same key also passes the instanceof test.
        if ((this.idMedioObtencion == null && other.idMedioObtencion != null) || (this.idMedioObtencion != null && !this.idMedioObtencion.equals(other.idMedioObtencion))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "cl.talvorix.arqueo.peristencia.MedioObtencion[idMedioObtencion=" + idMedioObtencion + "]";
    }
    @PreRemove
    public void antesRemover() {
        // Post-increment prints the counter before bumping it: with cuentaDelete at 3 the output
        // starts with "3preremove de" and the counter is left at 4.
        System.out.println(Arqueo.cuentaDelete++ + "preremove de " + getClass());
    }

    @PostLoad
    public void postLoad() {
        System.out.println(getClass() + " cargado!");
    }
}
