/*
 * Maps a region row with its name, its numeric code and the provinces that point at it. The region
 * holds no foreign key itself: the provinces own the link, so this list only mirrors them.
 * Equality and hashing rest on the generated id.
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
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.OneToMany;
import javax.persistence.Table;

/**
 * Chilean region with its code (the region part of the SUBDERE code, no leading zeros).
 */
@Entity
@Table(name = "REGION")
@NamedQueries({
    @NamedQuery(name = "Region.findAll", query = "SELECT r FROM Region r"),
    @NamedQuery(name = "Region.findByIdRegion", query = "SELECT r FROM Region r WHERE r.idRegion = :idRegion")})
public class Region implements Serializable {

    private static final long serialVersionUID = 1L;
    // Null until the insert, when the database assigns it under IDENTITY.
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Basic(optional = false)
    @Column(name = "ID_REGION")
    private Integer idRegion;
    @Column(name = "NOMBRE")
    private String nombre;
    // A primitive int, so a region whose code was never set holds 0.
    @Column(name = "CODIGO_REGION")
    private int codigoRegion;
    // Inverse side: the key is in Provincia.regionId; provinces are saved on their own.
    @OneToMany(mappedBy = "regionId")
    private Collection<Provincia> provinciaCollection;

    public Region() {
    }

    public Integer getIdRegion() {
        return idRegion;
    }

    public void setIdRegion(Integer idRegion) {
        this.idRegion = idRegion;
    }

    public String getNombre() {
        return nombre;
    }

    public void setNombre(String nombre) {
        this.nombre = nombre;
    }

    public int getCodigoRegion() {
        return codigoRegion;
    }

    public void setCodigoRegion(int codigoRegion) {
        this.codigoRegion = codigoRegion;
    }

    // Null on a region built with the constructor and never loaded or set.
    public Collection<Provincia> getProvinciaCollection() {
        return provinciaCollection;
    }

    public void setProvinciaCollection(Collection<Provincia> provinciaCollection) {
        this.provinciaCollection = provinciaCollection;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        // The hash is the id value, and 0 before insert, so it changes once the region is saved.
        hash += (idRegion != null ? idRegion.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof Region)) {
            return false;
        }
        Region other = (Region) object;
        // Two unsaved regions compare equal, and a saved one never equals an unsaved one.
        if ((this.idRegion == null && other.idRegion != null) || (this.idRegion != null && !this.idRegion.equals(other.idRegion))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        // Shows the class name and id, for example ending in "[idRegion=13]", not the region name.
        return "cl.talvorix.arqueo.persistencia.Region[idRegion=" + idRegion + "]";
    }
}
