/*
 * Maps the TIPO_OTRA_INTERVENCION table to an entity with a generated integer key, an INTERVENCION
 * text column and the inverse side of a one-to-many link to OtrasIntervenciones. Named queries
 * fetch all rows, one row by key, or rows by exact text. The mapping annotations sit on the
 * fields, so the provider never calls the accessors. The hashCode and equals methods depend only
 * on the key. The callbacks print after each load and before each removal.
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
@Table(name = "TIPO_OTRA_INTERVENCION")
@NamedQueries({
    // The find-by queries need their named parameter bound before they run. findByIntervencion
    // compares whole strings exactly.
    @NamedQuery(name = "TipoOtraIntervencion.findAll", query = "SELECT t FROM TipoOtraIntervencion t"),
    @NamedQuery(name = "TipoOtraIntervencion.findByIdTipoOtraIntervencion", query = "SELECT t FROM TipoOtraIntervencion t WHERE t.idTipoOtraIntervencion = :idTipoOtraIntervencion"),
    @NamedQuery(name = "TipoOtraIntervencion.findByIntervencion", query = "SELECT t FROM TipoOtraIntervencion t WHERE t.intervencion = :intervencion")})
public class TipoOtraIntervencion implements Serializable {
    private static final long serialVersionUID = 1L;
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Basic(optional = false)
    @Column(name = "ID_TIPO_OTRA_INTERVENCION")
    private Integer idTipoOtraIntervencion;
    @Column(name = "INTERVENCION")
    private String intervencion;
    // The tipoOtraIntervencionId field on OtrasIntervenciones owns this link and holds the foreign
    // key.
    @OneToMany(mappedBy = "tipoOtraIntervencionId")
    private Collection<OtrasIntervenciones> otrasIntervencionesCollection;

    public TipoOtraIntervencion() {
    }

    // This sets only the key, which is enough for equals and hashCode, since both use the key
    // alone.
    public TipoOtraIntervencion(Integer idTipoOtraIntervencion) {
        this.idTipoOtraIntervencion = idTipoOtraIntervencion;
    }

    public Integer getIdTipoOtraIntervencion() {
        return idTipoOtraIntervencion;
    }

    // This setter writes the key field idTipoOtraIntervencion, although its name lacks Otra.
    // Callers must use this name because no setIdTipoOtraIntervencion exists.
    public void setIdTipoIntervencion(Integer idTipoIntervencion) {
        this.idTipoOtraIntervencion = idTipoIntervencion;
    }

    public String getIntervencion() {
        return intervencion;
    }

    public void setIntervencion(String intervencion) {
        this.intervencion = intervencion;
    }

    public int hashCode() {
        int hash = 0;
        // Id 6 hashes to 6 and a null id to 0.
        hash += (idTipoOtraIntervencion != null ? idTipoOtraIntervencion.hashCode() : 0);
        return hash;
    }

    public boolean equals(Object object) {
        // TODO: Warning - this method won't work in the case the id fields are not set
        if (!(object instanceof TipoOtraIntervencion)) {
            return false;
        }
        TipoOtraIntervencion other = (TipoOtraIntervencion) object;
        // The result is false when exactly this id is null or when this id differs. Ids 6 and 6
        // are equal, 6 and 1 are not, and null and null are equal.
        if ((this.idTipoOtraIntervencion == null && other.idTipoOtraIntervencion != null) || (this.idTipoOtraIntervencion != null && !this.idTipoOtraIntervencion.equals(other.idTipoOtraIntervencion))) {
            return false;
        }
        return true;
    }

    public String toString() {
        // The label inside the text reads TipoIntervencion, while the value printed is this
        // entity's own key.
        return "cl.talvorix.arqueo.peristencia.TipoIntervencion[idTipoIntervencion=" + idTipoOtraIntervencion + "]";
    }

    public Collection<OtrasIntervenciones> getOtrasIntervencionesCollection() {
        return otrasIntervencionesCollection;
    }

    public void setOtrasIntervencionesCollection(Collection<OtrasIntervenciones> otrasIntervencionesCollection) {
        this.otrasIntervencionesCollection = otrasIntervencionesCollection;
    }

    @PreRemove
    public void antesRemover() {
        // The number printed is the counter before this removal increments it, and the counter is
        // shared with every entity class here.
        System.out.println((Arqueo.cuentaDelete++) + "preremove de " + getClass());
    }

    @PostLoad
    public void postLoad() {
        System.out.println(getClass() + " cargado!");
    }    
}
