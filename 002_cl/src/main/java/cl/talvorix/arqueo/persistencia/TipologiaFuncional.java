/*
 * Maps TIPOLOGIA_FUNCIONAL to a JPA entity with a generated integer key, a text column and the
 * inverse side of a many-to-many whose join is declared on Descripcion. The provider fills
 * instances through the named queries or through Descripcion, then runs postLoad. Before a delete
 * it runs antesRemover, which increments the delete counter in Arqueo shared by this package's
 * entities. Identity for equals and hashCode is the key alone.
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

@Entity
@Table(name = "TIPOLOGIA_FUNCIONAL")
@NamedQueries({
    @NamedQuery(name = "TipologiaFuncional.findAll", query = "SELECT t FROM TipologiaFuncional t"),
    @NamedQuery(name = "TipologiaFuncional.findByIdTipologiaFuncional", query = "SELECT t FROM TipologiaFuncional t WHERE t.idTipologiaFuncional = :idTipologiaFuncional"),
    @NamedQuery(name = "TipologiaFp.findByTipologia", query = "SELECT t FROM TipologiaFuncional t WHERE t.tipologia = :tipologia")})
public class TipologiaFuncional implements Serializable {
    private static final long serialVersionUID = 1L;
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Basic(optional = false)
    @Column(name = "ID_TIPOLOGIA_FUNCIONAL")
    private Integer idTipologiaFuncional;
    @Column(name = "TIPOLOGIA")
    private String tipologia;
    // The join table is defined by tipologiaFpCollection in Descripcion. Adding a Descripcion only
    // to this collection writes no join row, so it must also go into that collection.
    @ManyToMany(mappedBy = "tipologiaFpCollection")
    private Collection<Descripcion> descripcionCollection;

    public TipologiaFuncional() {
    }

    // Builds an instance that holds only the key, for example to refer to a row that already
    // exists.
    public TipologiaFuncional(Integer idTipologiaFuncional) {
        this.idTipologiaFuncional = idTipologiaFuncional;
    }

    public Integer getIdTipologiaFuncional() {
        return idTipologiaFuncional;
    }

    public void setIdTipologiaFuncional(Integer idTipologiaFuncional) {
        this.idTipologiaFuncional = idTipologiaFuncional;
    }

    public String getTipologia() {
        return tipologia;
    }

    public void setTipologia(String tipologia) {
        this.tipologia = tipologia;
    }

    public Collection<Descripcion> getDescripcionCollection() {
        return descripcionCollection;
    }

    public void setDescripcionCollection(Collection<Descripcion> descripcionCollection) {
        this.descripcionCollection = descripcionCollection;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        // The hash is the key's hash, or 0 when the id is null, so it stays the same while the key
        // is unchanged.
        hash += (idTipologiaFuncional != null ? idTipologiaFuncional.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        // TODO: Warning - this method won't work in the case the id fields are not set
        if (!(object instanceof TipologiaFuncional)) {
            return false;
        }
        TipologiaFuncional other = (TipologiaFuncional) object;
        // Two instances that both have null ids compare equal here. Ids 5 and 5 are equal, and 5
        // and 6 are not.
        if ((this.idTipologiaFuncional == null && other.idTipologiaFuncional != null) || (this.idTipologiaFuncional != null && !this.idTipologiaFuncional.equals(other.idTipologiaFuncional))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        // The printed label carries only the key value, for example ending in "[idTipologiaFp=5]",
        // so log searches must use that label.
        return "cl.talvorix.arqueo.peristencia.TipologiaFp[idTipologiaFp=" + idTipologiaFuncional + "]";
    }

    @PreRemove
    public void antesRemover() {
        // Prints the shared counter's value before the increment, so each removal across all
        // entity types gets the next number.
        System.out.println((Arqueo.cuentaDelete++) + "preremove de " + this.getClass());
    }

    @PostLoad
    public void postLoad() {
        System.out.println(this.getClass() + " cargado!" );
    }
}
