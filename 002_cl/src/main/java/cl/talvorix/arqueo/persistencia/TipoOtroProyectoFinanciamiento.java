/*
 * Maps the TIPO_OTRO_PROYECTO_FINANCIAMIENTO table to an entity with a generated integer key, a
 * TIPO_PROYECTO text column and the inverse side of a one-to-many link to OtrasIntervenciones.
 * OtrasIntervenciones is also linked from TipoOtraIntervencion, through a different field. Named
 * queries fetch all rows, one row by key, or rows by exact text. The hashCode and equals methods
 * use only the key, which the database assigns on insert. The lifecycle callbacks print a line
 * after each load and before each removal.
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
@Table(name = "TIPO_OTRO_PROYECTO_FINANCIAMIENTO")
@NamedQueries({
    // findAll has no ordering. The two find-by queries take the named parameters
    // idTipoOtroProyectoFinanciamiento and tipoProyecto, which callers must bind, and
    // findByTipoProyecto matches whole strings exactly.
    @NamedQuery(name = "TipoOtroProyectoFinanciamiento.findAll", query = "SELECT t FROM TipoOtroProyectoFinanciamiento t"),
    @NamedQuery(name = "TipoOtroProyectoFinanciamiento.findByIdTipoOtroProyectoFinanciamiento", query = "SELECT t FROM TipoOtroProyectoFinanciamiento t WHERE t.idTipoOtroProyectoFinanciamiento = :idTipoOtroProyectoFinanciamiento"),
    @NamedQuery(name = "TipoOtroProyectoFinanciamiento.findByTipoProyecto", query = "SELECT t FROM TipoOtroProyectoFinanciamiento t WHERE t.tipoProyecto = :tipoProyecto")})
public class TipoOtroProyectoFinanciamiento implements Serializable {
    private static final long serialVersionUID = 1L;
    // The mapping annotations sit on the fields, so the provider sets the key directly after the
    // insert and never calls setIdTipoOtroProyectoFinanciamiento. The key stays null on a new
    // instance until then.
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Basic(optional = false)
    @Column(name = "ID_TIPO_OTRO_PROYECTO_FINANCIAMIENTO")
    private Integer idTipoOtroProyectoFinanciamiento;
    @Column(name = "TIPO_PROYECTO")
    private String tipoProyecto;
    // The owning side is the tipoOtroProyectoFinanciamientoId field on OtrasIntervenciones.
    // Changing this collection without that field changes nothing in the database.
    @OneToMany(mappedBy = "tipoOtroProyectoFinanciamientoId")
    private Collection<OtrasIntervenciones> otrasIntervencionesCollection;

    public TipoOtroProyectoFinanciamiento() {
    }

    // This sets only the key, which is enough for equals and hashCode, since both use the key
    // alone.
    public TipoOtroProyectoFinanciamiento(Integer idTipoOtroProyectoFinanciamiento) {
        this.idTipoOtroProyectoFinanciamiento = idTipoOtroProyectoFinanciamiento;
    }

    public Integer getIdTipoOtroProyectoFinanciamiento() {
        return idTipoOtroProyectoFinanciamiento;
    }

    public void setIdTipoOtroProyectoFinanciamiento(Integer idTipoOtroProyectoFinanciamiento) {
        this.idTipoOtroProyectoFinanciamiento = idTipoOtroProyectoFinanciamiento;
    }

    public String getTipoProyecto() {
        return tipoProyecto;
    }

    public void setTipoProyecto(String tipoProyecto) {
        this.tipoProyecto = tipoProyecto;
    }

    public int hashCode() {
        int hash = 0;
        // Id 15 hashes to 15 and a null id hashes to 0, so instances that are equal always share a
        // hash.
        hash += (idTipoOtroProyectoFinanciamiento != null ? idTipoOtroProyectoFinanciamiento.hashCode() : 0);
        return hash;
    }

    public boolean equals(Object object) {
        // TODO: Warning - this method won't work in the case the id fields are not set
        if (!(object instanceof TipoOtroProyectoFinanciamiento)) {
            return false;
        }
        TipoOtroProyectoFinanciamiento other = (TipoOtroProyectoFinanciamiento) object;
        // Ids 15 and 15 are equal, while 15 against 20 and 15 against null are not. Two instances
        // whose ids are both null compare as equal, because neither condition holds.
        if ((this.idTipoOtroProyectoFinanciamiento == null && other.idTipoOtroProyectoFinanciamiento != null) || (this.idTipoOtroProyectoFinanciamiento != null && !this.idTipoOtroProyectoFinanciamiento.equals(other.idTipoOtroProyectoFinanciamiento))) {
            return false;
        }
        return true;
    }

    public String toString() {
        return "cl.talvorix.arqueo.peristencia.TipoOtroProyectoFinanciamiento[idTipoOtroProyectoFinanciamiento=" + idTipoOtroProyectoFinanciamiento + "]";
    }

    /**
     * @return the otrasIntervencionesCollection
     */
    public Collection<OtrasIntervenciones> getOtrasIntervencionesCollection() {
        return otrasIntervencionesCollection;
    }

    /**
     * @param otrasIntervencionesCollection the otrasIntervencionesCollection to set
     */
    public void setOtrasIntervencionesCollection(Collection<OtrasIntervenciones> otrasIntervencionesCollection) {
        this.otrasIntervencionesCollection = otrasIntervencionesCollection;
    }

    @PreRemove
    public void antesRemover() {
        // The value is printed before the post-increment. Every entity class in this package bumps
        // this same static counter in Arqueo.
        System.out.println((Arqueo.cuentaDelete++) + "preremove de " + getClass());
    }

    @PostLoad
    public void postLoad() {
        // This runs after every load, including each row returned by the named queries, so a large
        // findAll prints one line per row.
        System.out.println(getClass() + " cargado!");
    }    
}
