/*
 * Plain holder: size by size coefficients start at zero, with divisor 1 and offset 0 as the
 * neutral defaults.
 */
package dummyname;

/**
 * A square convolution kernel: each weighted sum is divided by divisor and shifted by offset.
 */
public final class ConvolutionKernel {
    public double[][] coefficients;
    public double divisor = 1;
    public double offset = 0;

    public ConvolutionKernel(int size) {
        coefficients = new double[size][size];
    }
}
