/*
 * Stand-in for mpl_drv, the driver program that the vendor's libmpl.so starts. MercuryLinux warns
 * when <mercuryPath>/mpl_drv is missing or not executable, so the Maven build places this program
 * beside the stand-in libmpl.so (stubs/libmpl/libmpl.c), which starts nothing: it does no work.
 */
int main(void)
{
	return 0;
}
