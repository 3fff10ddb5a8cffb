/*
 * Maps rows of the TIPO_AREA_PROTEGIDA table to an entity with a database-generated integer key, a
 * text value, and the inverse side of a one-to-many link to Conservacion. The mapping annotations
 * sit on the fields, so the persistence provider reads and writes the fields directly. The
 * provider calls two lifecycle callbacks: one prints a line after each load, and one prints and
 * bumps the delete counter in Arqueo before a removal. Equality and hashing depend only on the
 * key.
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
@Table(name = "TIPO_AREA_PROTEGIDA")
@NamedQueries({
    // The findAll query has no ORDER BY, so the database decides the order of the rows it returns.
    @NamedQuery(name = "TipoAreaProtegida.findAll", query = "SELECT t FROM TipoAreaProtegida t")})
public class TipoAreaProtegida implements Serializable {
    private static final long serialVersionUID = 1L;
    // With IDENTITY the database assigns the key on insert, so a new instance holds null here
    // until it is persisted and flushed.
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Basic(optional = false)
    @Column(name = "ID_TIPO_AREA_PROTEGIDA")
    private Integer idTipoAreaProtegida;
    // The foreign key belongs to the tipoAreaProtegida field on Conservacion, so changing only
    // this collection writes nothing to the database.
    @OneToMany(mappedBy = "tipoAreaProtegida")
    private Collection<Conservacion> conservacionCollection;
    @Column(name = "TIPO_AREA_PROTEGIDA")
    private String tipoAreaProtegida;


    public Integer getIdTipoAreaProtegida() {
        return idTipoAreaProtegida;
    }

    public void setIdTipoAreaProtegida(Integer idTipoAreaProtegida) {
        this.idTipoAreaProtegida = idTipoAreaProtegida;
    }

    public Collection<Conservacion> getConservacionCollection() {
        return conservacionCollection;
    }

    public void setConservacionCollection(Collection<Conservacion> conservacionCollection) {
        this.conservacionCollection = conservacionCollection;
    }

    public int hashCode() {
        int hash = 0;
        // An Integer hashes to its own value, so id 7 gives 7 and a null id gives 0.
        hash += (idTipoAreaProtegida != null ? idTipoAreaProtegida.hashCode() : 0);
        return hash;
    }

    public boolean equals(Object object) {
        // TODO: Warning - this method won't work in the case the id fields are not set
        if (!(object instanceof TipoAreaProtegida)) {
            return false;
        }
        TipoAreaProtegida other = (TipoAreaProtegida) object;
        // Id 4 against 4 matches, 4 against null does not, and null against 5 does not; two null
        // ids reach the final true.
        if ((this.idTipoAreaProtegida == null && other.idTipoAreaProtegida != null) || (this.idTipoAreaProtegida != null && !this.idTipoAreaProtegida.equals(other.idTipoAreaProtegida))) {
            return false;
        }
        return true;
    }

    public String toString() {
        return "cl.talvorix.arqueo.peristencia.TipoAreaProtegida[idTipoAreaProtegida=" + idTipoAreaProtegida + "]";
    }

    /**
     * @return the tipoAreaProtegida
     */
    public String getTipoAreaProtegida() {
        return tipoAreaProtegida;
    }

    /**
     * @param tipoAreaProtegida the tipoAreaProtegida to set
     */
    public void setTipoAreaProtegida(String tipoAreaProtegida) {
        this.tipoAreaProtegida = tipoAreaProtegida;
    }
    @PreRemove
    public void antesRemover() {
        // The post-increment prints the counter's value before this removal adds one. The static
        // counter is shared by every entity class in this package.
        System.out.println((Arqueo.cuentaDelete++) + "preremove de " + getClass());
    }

    @PostLoad
    public void postLoad() {
        System.out.println(getClass() + " cargado!");
    }    
}
