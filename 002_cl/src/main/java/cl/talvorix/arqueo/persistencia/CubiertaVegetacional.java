/*
 * Maps the CUBIERTA_VEGETACIONAL table as a lookup row with a generated key and one text value.
 * Named queries return all rows, one row by key, or the rows whose text equals a parameter.
 * Equality and hashing depend only on the key. JPA lifecycle callbacks print a console line on
 * load and before removal.
 */
package cl.talvorix.arqueo.persistencia;

import cl.talvorix.arqueo.logica.Arqueo;

import java.io.Serializable;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.PostLoad;
import javax.persistence.PreRemove;
import javax.persistence.Table;

@Entity
@Table(name = "CUBIERTA_VEGETACIONAL")
@NamedQueries({
    @NamedQuery(name = "CubiertaVegetacional.findAll", query = "SELECT c FROM CubiertaVegetacional c"),
    @NamedQuery(name = "CubiertaVegetacional.findByIdCubiertaVegetacional", query = "SELECT c FROM CubiertaVegetacional c WHERE c.idCubiertaVegetacional = :idCubiertaVegetacional"),
    @NamedQuery(name = "CubiertaVegetacional.findByCubiertaVegetacional", query = "SELECT c FROM CubiertaVegetacional c WHERE c.cubiertaVegetacional = :cubiertaVegetacional")})
public class CubiertaVegetacional implements Serializable {
    private static final long serialVersionUID = 1L;
    // The database identity column supplies the key at insert time, so it is null beforehand.
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Basic(optional = false)
    @Column(name = "ID_CUBIERTA_VEGETACIONAL")
    private Integer idCubiertaVegetacional;
    @Column(name = "CUBIERTA_VEGETACIONAL")
    private String cubiertaVegetacional;

    public CubiertaVegetacional() {
    }

    // Sets only the key and leaves the text value null.
    public CubiertaVegetacional(Integer idCubiertaVegetacional) {
        this.idCubiertaVegetacional = idCubiertaVegetacional;
    }

    public Integer getIdCubiertaVegetacional() {
        return idCubiertaVegetacional;
    }

    public void setIdCubiertaVegetacional(Integer idCubiertaVegetacional) {
        this.idCubiertaVegetacional = idCubiertaVegetacional;
    }

    public String getCubiertaVegetacional() {
        return cubiertaVegetacional;
    }

    public void setCubiertaVegetacional(String cubiertaVegetacional) {
        this.cubiertaVegetacional = cubiertaVegetacional;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        // The hash is 0 while the id is null, and after the insert it equals the Integer key's
        // hash.
        hash += (idCubiertaVegetacional != null ? idCubiertaVegetacional.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        // TODO: Warning - this method won't work in the case the id fields are not set
        if (!(object instanceof CubiertaVegetacional)) {
            return false;
        }
        CubiertaVegetacional other = (CubiertaVegetacional) object;
        // When both ids are null the method returns true. When exactly one is null, or the keys
        // differ, it returns false.
        if ((this.idCubiertaVegetacional == null && other.idCubiertaVegetacional != null) || (this.idCubiertaVegetacional != null && !this.idCubiertaVegetacional.equals(other.idCubiertaVegetacional))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "cl.talvorix.arqueo.peristencia.CubiertaVegetacional[idCubiertaVegetacional=" + idCubiertaVegetacional + "]";
    }
    
    @PreRemove
    public void antesRemover(){
        // Prints the shared Arqueo.cuentaDelete counter and then increments it. For example, 7
        // prints "7preremove de class ..." and leaves 8.
        System.out.println(Arqueo.cuentaDelete++ + "preremove de " + getClass());
    }

    @PostLoad
    public void postLoad(){
        // Called by the provider after the row is loaded or refreshed.
        System.out.println(getClass() +" cargado!");
    }
    
}
