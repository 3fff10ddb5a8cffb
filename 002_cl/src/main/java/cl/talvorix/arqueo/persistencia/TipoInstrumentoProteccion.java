/*
 * Maps the TIPO_INSTRUMENTO_PROTECCION table to an entity with a generated integer key, a text
 * value and the inverse side of a one-to-many link to Conservacion. The mapping annotations sit on
 * the fields, so the provider never goes through the getters or setters. The hashCode and equals
 * methods use only the key, which stays null until the database assigns it on insert. The provider
 * calls the two lifecycle callbacks, which print after a load and before a removal.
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
@Table(name = "TIPO_INSTRUMENTO_PROTECCION")
@NamedQueries({
    // The findAll query is the only named query here, and it has no ordering.
    @NamedQuery(name = "TipoInstrumentoProteccion.findAll", query = "SELECT t FROM TipoInstrumentoProteccion t")})
public class TipoInstrumentoProteccion implements Serializable {
    private static final long serialVersionUID = 1L;
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Basic(optional = false)
    @Column(name = "ID_TIPO_INSTRUMENTO_PROTECCION")
    private Integer idTipoInstrumentoProteccion;
    // The tipoInstrumentoProteccion field on Conservacion owns this link, so the database is
    // updated only from that side.
    @OneToMany(mappedBy = "tipoInstrumentoProteccion")
    private Collection<Conservacion> conservacionCollection;
    // The column name is spelled TIPO_INTRUMENTO_PROTECCION, without the S of the field name, and
    // it must match the table as it stands.
    @Column(name = "TIPO_INTRUMENTO_PROTECCION")
    private String tipoInstrumentoProteccion;

    public int hashCode() {
        int hash = 0;
        // Id 12 hashes to 12 and null hashes to 0, which keeps equal instances in the same hash
        // bucket.
        hash += (idTipoInstrumentoProteccion != null ? idTipoInstrumentoProteccion.hashCode() : 0);
        return hash;
    }

    public boolean equals(Object object) {
        // TODO: Warning - this method won't work in the case the id fields are not set
        if (!(object instanceof TipoInstrumentoProteccion)) {
            return false;
        }
        TipoInstrumentoProteccion other = (TipoInstrumentoProteccion) object;
        // The result is false if exactly this id is null, or if this id is set and differs. Ids 3
        // and 3 are equal, 3 and 8 are not, and null and null are equal.
        if ((this.idTipoInstrumentoProteccion == null && other.idTipoInstrumentoProteccion != null) || (this.idTipoInstrumentoProteccion != null && !this.idTipoInstrumentoProteccion.equals(other.idTipoInstrumentoProteccion))) {
            return false;
        }
        return true;
    }

    public String toString() {
        return "cl.talvorix.arqueo.peristencia.TipoIntrumentoProteccion[idTipoInstrumentoProteccion=" + idTipoInstrumentoProteccion + "]";
    }

    /**
     * @return the conservacionCollection
     */
    public Collection<Conservacion> getConservacionCollection() {
        return conservacionCollection;
    }

    /**
     * @param conservacionCollection the conservacionCollection to set
     */
    public void setConservacionCollection(Collection<Conservacion> conservacionCollection) {
        this.conservacionCollection = conservacionCollection;
    }

    /**
     * @return the tipoInstrumentoProteccion
     */
    public String getTipoInstrumentoProteccion() {
        return tipoInstrumentoProteccion;
    }

    /**
     * @param tipoInstrumentoProteccion the tipoInstrumentoProteccion to set
     */
    public void setTipoInstrumentoProteccion(String tipoInstrumentoProteccion) {
        this.tipoInstrumentoProteccion = tipoInstrumentoProteccion;
    }

    @PreRemove
    public void antesRemover() {
        // The printed number is the counter before this removal increments it, and the same static
        // counter in Arqueo counts removals of every entity class here.
        System.out.println((Arqueo.cuentaDelete++) + "preremove de " + getClass());
    }

    @PostLoad
    public void postLoad() {
        System.out.println(getClass() + " cargado!");
    }    
}
