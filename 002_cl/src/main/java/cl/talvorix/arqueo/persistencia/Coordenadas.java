/*
 * Maps the COORDENADAS table as one point with nullable X and Y values. The point belongs to a
 * Representacion through the REPRESENTACION_ID foreign key. Named queries fetch all points, one
 * point by key, or the points with a given X or Y. Identity depends only on the generated key, and
 * load and remove events print a console line.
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
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.PostLoad;
import javax.persistence.PreRemove;
import javax.persistence.Table;

@Entity
@Table(name = "COORDENADAS")
@NamedQueries({
    @NamedQuery(name = "Coordenadas.findAll", query = "SELECT c FROM Coordenadas c"),
    @NamedQuery(name = "Coordenadas.findByIdCoordenadas", query = "SELECT c FROM Coordenadas c WHERE c.idCoordenadas = :idCoordenadas"),
    @NamedQuery(name = "Coordenadas.findByEjeX", query = "SELECT c FROM Coordenadas c WHERE c.ejeX = :ejeX"),
    @NamedQuery(name = "Coordenadas.findByEjeY", query = "SELECT c FROM Coordenadas c WHERE c.ejeY = :ejeY")})
public class Coordenadas implements Serializable {
    private static final long serialVersionUID = 1L;
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Basic(optional = false)
    @Column(name = "ID_COORDENADAS")
    private Integer idCoordenadas;
    // The coordinates are boxed Doubles, so either one can be null in the database and in Java.
    @Column(name = "EJE_X")
    private Double ejeX;
    @Column(name = "EJE_Y")
    private Double ejeY;
    // This is the owning side of the link. The field holds the Representacion entity itself, and
    // that entity's key is written into REPRESENTACION_ID.
    @JoinColumn(name = "REPRESENTACION_ID", referencedColumnName = "ID_REPRESENTACION")
    @ManyToOne
    private Representacion representacionId;

    public Coordenadas() {
    }
    
    // Leaves id and representacionId null. A point built this way is stored without an owner
    // unless setRepresentacionId is called before the insert.
    public Coordenadas(Double x, Double y){
        ejeX = x;
        ejeY = y;
    }

    public Coordenadas(Integer idCoordenadas) {
        this.idCoordenadas = idCoordenadas;
    }

    public Integer getIdCoordenadas() {
        return idCoordenadas;
    }

    public void setIdCoordenadas(Integer idCoordenadas) {
        this.idCoordenadas = idCoordenadas;
    }

    public Double getEjeX() {
        return ejeX;
    }

    public void setEjeX(Double ejeX) {
        this.ejeX = ejeX;
    }

    public Double getEjeY() {
        return ejeY;
    }

    public void setEjeY(Double ejeY) {
        this.ejeY = ejeY;
    }

    public Representacion getRepresentacionId() {
        return representacionId;
    }

    public void setRepresentacionId(Representacion representacionId) {
        this.representacionId = representacionId;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        // An unsaved point hashes to 0, and after the insert it hashes to its key.
        hash += (idCoordenadas != null ? idCoordenadas.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        // TODO: Warning - this method won't work in the case the id fields are not set
        if (!(object instanceof Coordenadas)) {
            return false;
        }
        Coordenadas other = (Coordenadas) object;
        // Two points with null ids compare equal. Points with keys match only on equal keys,
        // whatever their X and Y values.
        if ((this.idCoordenadas == null && other.idCoordenadas != null) || (this.idCoordenadas != null && !this.idCoordenadas.equals(other.idCoordenadas))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "cl.talvorix.arqueo.peristencia.Coordenadas[idCoordenadas=" + idCoordenadas + "]";
    }
    
    @PreRemove
    public void antesRemover(){
        // Prints the Arqueo.cuentaDelete value before incrementing it. The provider calls this
        // just before deleting the row.
        System.out.println(Arqueo.cuentaDelete++ + "preremove de " + getClass());
    }
    
    @PostLoad
    public void postLoad(){
        // Runs after the point is loaded or refreshed from the database.
        System.out.println(getClass() +" cargado!");
    }
    
}
