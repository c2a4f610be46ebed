/*
 * A car row: the id of its brand, code, name and a BigDecimal price, all mapped column by column
 * in CarDAO's data map; the brand object is outside that map.
 */
package novelty.example;

import java.math.BigDecimal;

import novelty.datacontrol.pojo.BasicPojo;

public class Car extends BasicPojo {

	private static final long serialVersionUID = 1L;

	/**
	 * Holds the key of the owning brand in the car table, the column that BrandDAO's cars detail
	 * links on.
	 */
	private Long idBrand;
	private String code;
	private String name;
	/**
	 * BigDecimal keeps the exact decimals, for example 45000.00 as built by Example.car.
	 */
	private BigDecimal price;
	/** Filled by the car search from the joined brand. */
	private Brand brand;

	public Long getIdBrand() {
		return idBrand;
	}

	public void setIdBrand(Long idBrand) {
		this.idBrand = idBrand;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public BigDecimal getPrice() {
		return price;
	}

	public void setPrice(BigDecimal price) {
		this.price = price;
	}

	public Brand getBrand() {
		return brand;
	}

	public void setBrand(Brand brand) {
		this.brand = brand;
	}
}
