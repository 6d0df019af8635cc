/*
 * Computes the two-dimensional forward discrete cosine transform of an 8x8 block of doubles, using
 * the cosine factors inherited from DCT. fDctTransform copies the input, transforms every row in
 * place, and then transforms every column of that result. The 2D transform is therefore built from
 * two separable 1D passes.
 */
package com.sollebex.chontdo.utils.ab;

/**
 * 进行离散余弦变换（DCT）
 * FDCT
 *
 */
public class FDCT implements DCT{

	/**
	 * DCT 变换
	 * @param input 8x8 输入块
	 * @return 变换后的 8x8 块
	 */
	public static double[][] fDctTransform(double input[][]){
		double s07;
		double s16;
		double s25;
		double s34;

		double s0734;
		double s1625;

		double d07;
		double d16;
		double d25;
		double d34;

		double d0734;
		double d1625;
		// This working copy leaves the caller's array unchanged. The input needs at least 8 rows
		// of at least 8 entries, or the indexing throws.
		double blk[][] = new double [8][8];
		for (int i = 0; i < 8; i++)
			for (int j = 0; j < 8; j++)
				blk[i][j] = input[i][j];
		// Each row pass folds mirrored samples into sums and differences. The even outputs are
		// built only from the sums s07..s34, and the odd outputs only from the differences, which
		// cuts the multiplies per row.
		for (int i = 0; i <= 7; i++){
			s07 = blk[i][0] + blk[i][7];
			s16 = blk[i][1] + blk[i][6];
			s25 = blk[i][2] + blk[i][5];
			s34 = blk[i][3] + blk[i][4];
			s0734 = s07 + s34;
			s1625 = s16 + s25;
			d07 = blk[i][0] - blk[i][7];
			d16 = blk[i][1] - blk[i][6];
			d25 = blk[i][2] - blk[i][5];
			d34 = blk[i][3] - blk[i][4];
			d0734 = s07 - s34;
			d1625 = s16 - s25;
			// The factors are C1..C7 from DCT. Example: an all-1 block gives 0.5*C4*8 ≈ 2.83
			// per row here, then 8.0 at [0][0] after the column pass. Every other coefficient is
			// 0.
			blk[i][0] = 0.5 * (C4 * (s0734+s1625));
			blk[i][1] = 0.5 * (C1 * d07 + C3 * d16 + C5 * d25 + C7 * d34);
			blk[i][2] = 0.5 * (C2 * d0734 + C6 * d1625);
			blk[i][3] = 0.5 * (C3 * d07 - C7 * d16 - C1 * d25 - C5 * d34);
			blk[i][4] = 0.5 * (C4 * (s0734 - s1625));
			blk[i][5] = 0.5 * (C5 * d07 - C1 * d16 + C7 * d25 + C3 * d34);
			blk[i][6] = 0.5 * (C6 * d0734 - C2 * d1625);
			blk[i][7] = 0.5 * (C7 * d07 - C5 * d16 + C3 * d25 - C1 * d34);
		}

		// The same butterfly runs over the columns. The factor 0.5 together with C4 on the DC term
		// gives 1/√8 per pass, which is the orthonormal scaling.
		for (int j = 0; j <= 7; j++){
			s07 = blk[0][j] + blk[7][j];
			s16 = blk[1][j] + blk[6][j];
			s25 = blk[2][j] + blk[5][j];
			s34 = blk[3][j] + blk[4][j];
			s0734 = s07 + s34;
			s1625 = s16 + s25;
			d07 = blk[0][j] - blk[7][j];
			d16 = blk[1][j] - blk[6][j];
			d25 = blk[2][j] - blk[5][j];
			d34 = blk[3][j] - blk[4][j];
			d0734 = s07 - s34;
			d1625 = s16 - s25;
			blk[0][j] = 0.5 * (C4 * (s0734+s1625));
			blk[1][j] = 0.5 * (C1 * d07 + C3 * d16 + C5 * d25 + C7 * d34);
			blk[2][j] = 0.5 * (C2 * d0734 + C6 * d1625);
			blk[3][j] = 0.5 * (C3 * d07 - C7 * d16 - C1 * d25 - C5 * d34);
			blk[4][j] = 0.5 * (C4 * (s0734 - s1625));
			blk[5][j] = 0.5 * (C5 * d07 - C1 * d16 + C7 * d25 + C3 * d34);
			blk[6][j] = 0.5 * (C6 * d0734 - C2 * d1625);
			blk[7][j] = 0.5 * (C7 * d07 - C5 * d16 + C3 * d25 - C1 * d34);
		}
		return blk;
	}
}
