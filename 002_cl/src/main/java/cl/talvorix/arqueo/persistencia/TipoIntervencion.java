/*
 * Maps the TIPO_INTERVENCION table to an entity with a generated integer key, an INTERVENCION text
 * column and the inverse side of a one-to-many link to IntervencionCientifica. Three named queries
 * fetch all rows, one row by key, or rows by exact text. Both constructors exist because the
 * provider needs the no-argument one. The one-argument constructor sets only the key, and that is
 * enough for equals because equality uses only the key. The lifecycle callbacks print after a load
 * and before a removal.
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
@Table(name = "TIPO_INTERVENCION")
@NamedQueries({
    // The two find-by queries take named parameters that callers must bind. findByIntervencion
    // uses exact equality, so an empty string does not match a null column.
    @NamedQuery(name = "TipoIntervencion.findAll", query = "SELECT t FROM TipoIntervencion t"),
    @NamedQuery(name = "TipoIntervencion.findByIdTipoIntervencion", query = "SELECT t FROM TipoIntervencion t WHERE t.idTipoIntervencion = :idTipoIntervencion"),
    @NamedQuery(name = "TipoIntervencion.findByIntervencion", query = "SELECT t FROM TipoIntervencion t WHERE t.intervencion = :intervencion")})
public class TipoIntervencion implements Serializable {
    private static final long serialVersionUID = 1L;
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Basic(optional = false)
    @Column(name = "ID_TIPO_INTERVENCION")
    private Integer idTipoIntervencion;
    @Column(name = "INTERVENCION")
    private String intervencion;
    // The owning side is the tipoIntervencionId field on IntervencionCientifica, and that side
    // holds the foreign key.
    @OneToMany(mappedBy = "tipoIntervencionId")
    private Collection<IntervencionCientifica> intervencionCientificaCollection;

    public TipoIntervencion() {
    }

    // The key passed here is not checked, so an instance built with null behaves like one that has
    // not been persisted.
    public TipoIntervencion(Integer idTipoIntervencion) {
        this.idTipoIntervencion = idTipoIntervencion;
    }

    public Integer getIdTipoIntervencion() {
        return idTipoIntervencion;
    }

    public void setIdTipoIntervencion(Integer idTipoIntervencion) {
        this.idTipoIntervencion = idTipoIntervencion;
    }

    public String getIntervencion() {
        return intervencion;
    }

    public void setIntervencion(String intervencion) {
        this.intervencion = intervencion;
    }

    public Collection<IntervencionCientifica> getIntervencionCientificaCollection() {
        return intervencionCientificaCollection;
    }

    public void setIntervencionCientificaCollection(Collection<IntervencionCientifica> intervencionCientificaCollection) {
        this.intervencionCientificaCollection = intervencionCientificaCollection;
    }

    public int hashCode() {
        int hash = 0;
        // Id 2 hashes to 2 and a null id hashes to 0.
        hash += (idTipoIntervencion != null ? idTipoIntervencion.hashCode() : 0);
        return hash;
    }

    public boolean equals(Object object) {
        // TODO: Warning - this method won't work in the case the id fields are not set
        if (!(object instanceof TipoIntervencion)) {
            return false;
        }
        TipoIntervencion other = (TipoIntervencion) object;
        // An instance with id 2 equals one with id 2 but not one with a null id. Two instances
        // with null ids compare as equal.
        if ((this.idTipoIntervencion == null && other.idTipoIntervencion != null) || (this.idTipoIntervencion != null && !this.idTipoIntervencion.equals(other.idTipoIntervencion))) {
            return false;
        }
        return true;
    }

    public String toString() {
        return "cl.talvorix.arqueo.peristencia.TipoIntervencion[idTipoIntervencion=" + idTipoIntervencion + "]";
    }

    @PreRemove
    public void antesRemover() {
        // The printed value is taken before the shared static counter in Arqueo goes up by one.
        System.out.println((Arqueo.cuentaDelete++) + "preremove de " + getClass());
    }

    @PostLoad
    public void postLoad() {
        System.out.println(getClass() + " cargado!");
    }    
}
