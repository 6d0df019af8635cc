/*
 * Wraps one response in three independent parts: a list of JDataEntity records, a JInfoEntity
 * holding an infoCode string, and a JPagingEntity with paging counters. Each part is set and read
 * on its own.
 */
package com.sollebex.chontdo.entity.gsoninfo;

import java.io.Serializable;
import java.util.List;

public class JEntity implements Serializable{
	public static final long serialVersionUID = 1L;
	private List<JDataEntity> JData;
	private JInfoEntity JInfo;

	public void setJData(List<JDataEntity> JData) {
		this.JData = JData;
	}

	public void setJInfo(JInfoEntity JInfo) {
		this.JInfo = JInfo;
	}

	public void setJPaging(JPagingEntity JPaging) {
		this.JPaging = JPaging;
	}

	public List<JDataEntity> getJData() {
		return JData;
	}

	public JInfoEntity getJInfo() {
		return JInfo;
	}

	public JPagingEntity getJPaging() {
		return JPaging;
	}

	private JPagingEntity JPaging;

	/**
	 * Non-static inner class: it needs an enclosing JEntity to be created, and Java serialization
	 * of it also writes that JEntity.
	 */
	public class JInfoEntity implements Serializable{
		public static final long serialVersionUID = 1L;

		public void setInfoCode(String infoCode) {
			this.infoCode = infoCode;
		}

		private String infoCode;

		public String getInfoCode() {
			return infoCode;
		}
	}
}
