/*
 * Maps TIPO_VIA to a JPA entity with a generated integer key, a text column and the inverse side
 * of the link from Localizacion. The provider loads instances through the named queries or through
 * relationships and then calls postLoad. Before a delete it calls antesRemover, which increments
 * the delete counter in Arqueo shared by this package's entities. equals and hashCode depend only
 * on idTipoVia.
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
@Table(name = "TIPO_VIA")
@NamedQueries({
    // findByIdTipoVia takes the key as :idTipoVia. findByTipoVia compares the whole text, so it
    // does not find partial or differently cased values.
    @NamedQuery(name = "TipoVia.findAll", query = "SELECT t FROM TipoVia t"),
    @NamedQuery(name = "TipoVia.findByIdTipoVia", query = "SELECT t FROM TipoVia t WHERE t.idTipoVia = :idTipoVia"),
    @NamedQuery(name = "TipoVia.findByTipoVia", query = "SELECT t FROM TipoVia t WHERE t.tipoVia = :tipoVia")})
public class TipoVia implements Serializable {
    private static final long serialVersionUID = 1L;
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Basic(optional = false)
    @Column(name = "ID_TIPO_VIA")
    private Integer idTipoVia;
    @Column(name = "TIPO_VIA")
    private String tipoVia;
    // This is the inverse side. Localizacion's tipoViaId field holds the foreign key, so a link
    // must be set there to be stored.
    @OneToMany(mappedBy = "tipoViaId")
    private Collection<Localizacion> localizacionCollection;

    public TipoVia() {
    }

    // Builds an instance that holds only the key, for example to refer to a row that already
    // exists.
    public TipoVia(Integer idTipoVia) {
        this.idTipoVia = idTipoVia;
    }

    public Integer getIdTipoVia() {
        return idTipoVia;
    }

    public void setIdTipoVia(Integer idTipoVia) {
        this.idTipoVia = idTipoVia;
    }

    public String getTipoVia() {
        return tipoVia;
    }

    public void setTipoVia(String tipoVia) {
        this.tipoVia = tipoVia;
    }

    public Collection<Localizacion> getLocalizacionCollection() {
        return localizacionCollection;
    }

    public void setLocalizacionCollection(Collection<Localizacion> localizacionCollection) {
        this.localizacionCollection = localizacionCollection;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        // Hashes only the key, with 0 for a null id, so changing the key of an instance held in a
        // hash set leaves it in the wrong bucket.
        hash += (idTipoVia != null ? idTipoVia.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        // TODO: Warning - this method won't work in the case the id fields are not set
        if (!(object instanceof TipoVia)) {
            return false;
        }
        TipoVia other = (TipoVia) object;
        // With ids 3 and 3 the result is true. With 3 and null it is false. With null and 3 it is
        // also false, through the first clause.
        if ((this.idTipoVia == null && other.idTipoVia != null) || (this.idTipoVia != null && !this.idTipoVia.equals(other.idTipoVia))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        // Prints only the key, so an unsaved instance shows idTipoVia=null, whatever its text.
        return "cl.talvorix.arqueo.peristencia.TipoVia[idTipoVia=" + idTipoVia + "]";
    }

    @PreRemove
    public void antesRemover() {
        System.out.println((Arqueo.cuentaDelete++) + "preremove de " + this.getClass());
    }

    @PostLoad
    public void postLoad() {
        System.out.println(this.getClass() + " cargado!" );
    }
}
