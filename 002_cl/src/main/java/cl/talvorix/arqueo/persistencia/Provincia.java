/*
 * Maps a province row sitting between Region and Comuna. It owns the REGION_ID key, so setting
 * regionId and saving the province stores the link, while comunaCollection only mirrors the keys
 * held by the communes. Named queries load all provinces or those with a given name, and equality
 * follows the generated id.
 */
package cl.talvorix.arqueo.persistencia;

import java.io.Serializable;
import java.util.Collection;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.OneToMany;
import javax.persistence.Table;

/**
 * Province of a region; codigoProvincia numbers the provinces within their region.
 */
@Entity
@Table(name = "PROVINCIA")
@NamedQueries({
    // findByNombre matches with "=", so it needs the exact stored name and returns every province
    // bearing it.
    @NamedQuery(name = "Provincia.findAll", query = "SELECT p FROM Provincia p"),
    @NamedQuery(name = "Provincia.findByNombre", query = "SELECT p FROM Provincia p WHERE p.nombre = :nombre")})
public class Provincia implements Serializable {

    private static final long serialVersionUID = 1L;
    // Null until the database assigns it on insert.
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Basic(optional = false)
    @Column(name = "ID_PROVINCIA")
    private Integer idProvincia;
    @Column(name = "NOMBRE")
    private String nombre;
    // A primitive int, so an unset code reads as 0.
    @Column(name = "CODIGO_PROVINCIA")
    private int codigoProvincia;
    // Setting this does not add the province to Region.provinciaCollection in memory; a region
    // already loaded keeps its old list until it is refreshed or updated by hand.
    @JoinColumn(name = "REGION_ID", referencedColumnName = "ID_REGION")
    @ManyToOne
    private Region regionId;
    // Inverse side: the key is in Comuna.provinciaId.
    @OneToMany(mappedBy = "provinciaId")
    private Collection<Comuna> comunaCollection;

    public Provincia() {
    }

    public Integer getIdProvincia() {
        return idProvincia;
    }

    public void setIdProvincia(Integer idProvincia) {
        this.idProvincia = idProvincia;
    }

    public String getNombre() {
        return nombre;
    }

    public void setNombre(String nombre) {
        this.nombre = nombre;
    }

    public int getCodigoProvincia() {
        return codigoProvincia;
    }

    public void setCodigoProvincia(int codigoProvincia) {
        this.codigoProvincia = codigoProvincia;
    }

    public Region getRegionId() {
        return regionId;
    }

    public void setRegionId(Region regionId) {
        this.regionId = regionId;
    }

    // Null on a province built with the constructor and never loaded or set.
    public Collection<Comuna> getComunaCollection() {
        return comunaCollection;
    }

    // Setting a new list repoints no commune; each Comuna needs provinciaId set for the link to be
    // saved.
    public void setComunaCollection(Collection<Comuna> comunaCollection) {
        this.comunaCollection = comunaCollection;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        // The hash is the id value, for example 8 for id 8, and 0 while unsaved.
        hash += (idProvincia != null ? idProvincia.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof Provincia)) {
            return false;
        }
        Provincia other = (Provincia) object;
        // Null ids on both sides compare equal; a null id never equals a set one.
        if ((this.idProvincia == null && other.idProvincia != null) || (this.idProvincia != null && !this.idProvincia.equals(other.idProvincia))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        // Gives the class name and id, not the province name.
        return "cl.talvorix.arqueo.persistencia.Provincia[idProvincia=" + idProvincia + "]";
    }
}
